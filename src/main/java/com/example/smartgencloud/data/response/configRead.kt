package com.example.smartgencloud.data.response

/**
 * 配置读取段 (genset/getConfigRead): a block of [length] registers from [address] that a
 * configuration file holds.
 */
data class configRead(
    var address: Int = 0,
    var length: Int = 0
)
