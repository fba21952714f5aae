package com.example.smartgencloud.data.response

/** 跳转报修界面 (getRoute): one route, its name and address. */
data class RouteBean(
    var name: String = "",
    var url: String = ""
)
