package com.example.smartgencloud.data.response

/** 最新版本 (getNewVersion): the version and where to download it. */
data class VersionData(
    var version: String = "",
    var url: String = ""
)
