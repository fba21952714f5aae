/*
 * Three models for the user/info response. Every property has a default, so a new UserInfoPerBean
 * holds empty UserInfo and UserCompanyInfo objects rather than nulls.
 */
package com.example.smartgencloud.data.response

/**
 * 用户信息 (user/info): the user, their permissions and their company's settings.
 */
data class UserInfoPerBean(
    var info: UserInfo = UserInfo(),
    var permissions: ArrayList<String> = arrayListOf(),
    var companyinfo: UserCompanyInfo = UserCompanyInfo()
)

/**
 * Holds the profile and its token, with each notification switch kept as the Int the server sends;
 * nothing here interprets those values.
 */
data class UserInfo(
    var id: Int = 0,
    var userid: String = "",
    var name: String = "",
    var phone: String = "",
    var email: String = "",
    var photo: String = "",
    var utoken: String = "",
    var testuser: Int = 0,
    //推送开关：报警、状态、操作、围栏
    var alarmflag: Int = 0,
    var statusflag: Int = 0,
    var actionflag: Int = 0,
    var fenceflag: Int = 0,
    //电话通知
    var dh_switch: Int = 0,
    var dhalarmflag: Int = 0,
    //短信通知
    var dx_switch: Int = 0,
    var dxalarmflag: Int = 0,
    var dxstatusflag: Int = 0,
    var dxactionflag: Int = 0,
    var dxfenceflag: Int = 0
)

/** The company's websocket address, official token and Baidu map key. */
data class UserCompanyInfo(
    var ws: String = "",
    var official: String = "",
    var baiduAndroid: String = ""
)
