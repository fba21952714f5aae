package com.example.smartgencloud.data.response

/** 公司信息 (company/getinfo/{id}). */
data class CompanyInfoBean(
    var id: String = "",
    var name: String = ""
)
