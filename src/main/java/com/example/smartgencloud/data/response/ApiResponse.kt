package com.example.smartgencloud.data.response

/**
 * 服务器统一返回结构：code 200 为成功，data 为数据，msg 为提示
 */
data class ApiResponse<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null
)
