/*
 * Holds the server hosts and the relative endpoint paths used by the app's networking. The three
 * host strings are computed once, when the object is first accessed: a stored integer picks
 * between two portal hosts for both the HTTP and websocket addresses, and the app locale picks the
 * language of the web page address. Every other member is a compile-time path without a host,
 * because RxHttp puts baseUrl in front of relative paths through @DefaultDomain.
 */
package app.net

import java.util.Locale
import locale.LocaleUtil
import storage.KvStore
import rxhttp.wrapper.annotation.DefaultDomain

/**
 * The initialisers run only once, on first access, so changing the stored "isChina" value or the
 * app locale later leaves baseUrl, wsUrl and webUrl as they were until something assigns them.
 * getInt falls back to 0 when nothing is stored, which selects the first host of each pair; any
 * non-zero value selects the second. For webUrl the locale is tested against China, then Taiwan,
 * then English, giving lang=zh, hk and en, and every other locale gets the lang=hk page.
 */
object ApiConfig {
    //主机
    @DefaultDomain
    var baseUrl: String = if (KvStore.instance().getInt("isChina", 0) == 0) "https://www.device-portal-a.example:8082/" else "https://www.device-portal-b.example:8082/"

    //websocket主机
    var wsUrl: String = if (KvStore.instance().getInt("isChina", 0) == 0) "wss://www.device-portal-a.example:8080/ws" else "wss://www.device-portal-b.example:8080/ws"

    //网页版本Url
    var webUrl: String = if (LocaleUtil.isSameLocale(LocaleUtil.getAppLocale(), Locale.CHINA)) {
        "https://www.vendor-site-a.example/mobile/?lang=zh#/pages"
    } else if (LocaleUtil.isSameLocale(
            LocaleUtil.getAppLocale(),
            Locale.TAIWAN
        )
    ) {
        "http://www.vendor-site-b.example/mobile/?lang=hk#/pages"
    } else if (LocaleUtil.isSameLocale(
            LocaleUtil.getAppLocale(),
            Locale.ENGLISH
        )
    ) {
        "https://www.vendor-site-c.example/mobile/?lang=en#/pages"
    } else {
        "https://www.vendor-site-a.example/mobile/?lang=hk#/pages"
    }


    /**
     * Starts empty and is not set inside this object; request headers take their token from the
     * stored "userToken" entry, not from this field.
     */
    var token: String = ""

    //用户安全
    const val userLogin = "user/login" //登录接口
    /**
     * Account paths; gensetGetConfigRead is declared in this group although its path sits under
     * genset/.
     */
    const val userRegister = "user/register" //注册接口
    const val userForgetPassword = "user/forgetPassword" //忘记密码
    const val userInfo = "user/info" //获取用户信息
    const val userUpdate = "user/update" //更新用户信息
    const val userPassword = "user/password" //更改用户密码
    const val userUpdateUserId = "user/updateUserid" //获取推送id
    const val gensetGetConfigRead = "genset/getConfigRead" //读取配置
    const val userUpMessage = "user/upmessage" //上传用户位置
    const val userSetMessage = "user/setMessage"


    //机组管理
    const val gensetList = "genset/list" //获取机组列表
    const val gensetMyList = "genset/mylist"
    const val gensetAdd = "genset/add" //添加机组
    const val gensetUpdate = "genset/update" //编辑机组
    const val gensetInfo = "genset/info" //查看机组信息
    const val gensetReportOne = "genset/reportone" //机组报告
    const val gensetTransferDevice = "genset/transferdevice" //设备迁移
    const val gensetUserAllAuth = "genset/userallauth" //获取机组权限详情
    const val gensetUploadImage = "genset/uploadGensetImage" //上传机组图片
    const val gensetGetConfigCoord = "genset/getConfigCoord" //获取配置
    const val gensetGetConfigDefault = "genset/getConfigDefault" //恢复默认配置
    const val gensetGetZuItem = "genset/getZuItem" //获取页面机组配置
    const val gensetUpdateSetModule = "genset/updatesetmodule" //修改模块配置
    const val gensetUpdateSetModem = "genset/updatesetmodem" //修改modem配置
    const val gensetUpdateFence = "genset/updateFence" //更新地理围栏
    const val gensetGetNav = "genset/getNav" //获取地图奇米参数
    const val gensetGuiji = "genset/guiji" //获取轨迹
    /**
     * Delete paths in this object use the short "del" segment rather than "delete".
     */
    const val gensetDelete = "genset/del" //删除机组

    //子机组
    const val subgensetAdd = "subgenset/add" //添加子机组
    const val subgensetDelete = "subgenset/del" //删除子机组


    //多机
    const val multimachinesSubscribe = "multimachines/subscribe" //订阅多机状态
    /**
     * These multi-machine paths have no resource prefix and no slash, so each one resolves
     * directly beneath baseUrl, as in baseUrl followed by "multimachineAdd".
     */
    const val multimachineGetNewVersion = "getNewVersion" //获取最新版本
    const val multimachineAdd = "multimachineAdd" //添加多机数据
    const val multimachineUpdate = "multimachineUpdate" //更新多机数据
    const val multimachineListAll = "multimachineList" //获取全部多机数据
    const val multimachineInfo = "multimachineInfo" //获取单个多机数据


    const val gitemList = "gitem/list" //获取共享机组列表
    const val gitemRevokeGenset = "gitem/revokegenset"
    const val gitemReceiveGenset = "gitem/receivegenset"
    const val gitemRejectGenset = "gitem/rejectgenset"
    const val siteDeviceList = "siteDevice/list"
    const val siteDeviceInfo = "siteDevice/info"
    const val siteDeviceDetail = "siteDevice/detail"
    /**
     * getTubiao and getModuleAction keep camelCase segments while many paths here are lower case;
     * URL paths are compared case-sensitively, so each spelling must stay exactly as written.
     */
    const val siteDeviceGetTubiao = "siteDevice/getTubiao"
    const val siteDeviceGetModuleAction = "siteDevice/getModuleAction"

    //站点
    const val siteList = "site/list"
    const val siteGetInfo = "site/getInfo"
    const val siteAdd = "site/add"
    const val siteEdit = "site/edit"
    const val siteLogInfo = "site/logInfo"
    const val siteLogRunRecord = "site/logRunRecord"

    //报修
    const val baoxiuAdd = "baoxiu/add"
    const val baoxiuList = "baoxiu/list"
    const val baoxiuMy = "baoxiu/my"
    const val baoxiuUpdate = "baoxiu/update"


    const val modemSetList = "modem/list" //读取modem列表
    const val moduleList = "module/list" //读取扩展模块列表
    const val brandList = "brand/list" //读取品牌列表
    const val seriesList = "series/list" //读取品牌型号
    const val configdataReadConfig = "configdata/readconfig" //读取配置文件
    const val configdataWriteConfig = "configdata/writeconfig" //写入配置文件
    const val iotcardGetInfo = "iotcard/getinfo"

    const val userlogList = "userlog/list" //获取日志
    const val companyGetUserCompanyList = "company/getUserCompanyList" //获取所属用户列表
    const val companyGetInfo = "company/getinfo" //获取用户下机组列表
    /**
     * The trailing "?" means callers append only the query string: "companyuser/list?" plus
     * "page=1" gives "companyuser/list?page=1". roleList, userapplyList and
     * companyuserZhipaiGenset follow the same form.
     */
    const val companyuserList = "companyuser/list?" //获取子用户列表
    /**
     * The trailing slash marks paths that take an identifier appended directly:
     * "companyuser/getinfo/" plus "42" gives "companyuser/getinfo/42". companyuserDelete and
     * companyGetIdentifie work the same way.
     */
    const val companyuserGetInfo = "companyuser/getinfo/" //获取子用户列表单个
    const val companyuserDelete = "companyuser/del/" //删除子用户
    const val companyuserUpdate = "companyuser/update" //修改子用户
    const val subList = "sub/list" //获取下级用户列表
    const val subUpdate = "sub/update" //修改用户
    const val subDelete = "sub/del" //删除用户
    const val roleList = "role/list?" //获取角色列表
    const val roleGetDataAuthRole = "role/getDataAuthRole" //获获取角色下拉列


    //主页数据模块
    const val devicedataGetStatus = "devicedata/getstatus" //获取设备状态
    const val devicedataSendAction = "devicedata/sendaction" //发送操作
    const val devicedataRestartModem = "devicedata/restartmodem"   //重启modem
    const val devicedataGetMonitor = "devicedata/getmonitor" //获取实时数据
    const val devicedataGetMonitorWithSelect =
        "devicedata/getmonitorwithselect" //获取实时数据(随需要的字段)
    const val devicedataGetHistory = "devicedata/gethistory" //获取历史数据
    const val devicedataGetAlarmHistory = "devicedata/getalarmhistory" //获取历史报警数据
    const val devicedataGetMutilStatus = "devicedata/getmutilstatus" //获取多机状态
    const val realTimeDataMonitorList = "realTimeData/monitorList"
    const val deviceitemsReset = "deviceitems/reset"
    const val deviceitemsEdit = "deviceitems/edit"
    const val deviceitemsSelectPhone = "deviceitems/selectphone"
    const val alarmList = "alarm/list"
    const val alarmInfo = "alarm/info"
    const val alarmSetList = "alarm/setlist" //获取报警配置列表
    const val alarmSelectAlarmItem = "alarm/selectAlarmItem"
    const val alarmChart = "alarm/chart"

    //    数据图
    const val historySetList = "history/setlist" //获取历史记录配置列表
    const val historySelectHistoryItem = "history/selectHistoryItem" //选择历史记录配置
    const val historyChart = "history/chart" //获取历史图表

    //远程维护
    const val maintainitemList = "maintainitem/list" //获取维护项列表
    /**
     * Maintenance items, cycles and details below each offer list, add, edit and del; only items
     * also have a status path.
     */
    const val maintainitemAdd = "maintainitem/add" //添加维护项
    const val maintainitemEdit = "maintainitem/edit" //编辑维护项
    const val maintainitemDelete = "maintainitem/del" //删除维护项
    const val maintainitemStatus = "maintainitem/status" //调整维护项状态


    const val maintaincycleList = "maintaincycle/list" //获取周期列表
    const val maintaincycleAdd = "maintaincycle/add" //添加周期
    const val maintaincycleEdit = "maintaincycle/edit" //编辑周期
    const val maintaincycleDelete = "maintaincycle/del" //删除周期


    const val maintaindetailList = "maintaindetail/list" //获取机组备注列表
    const val maintaindetailAdd = "maintaindetail/add" //添加
    const val maintaindetailEdit = "maintaindetail/edit" //编辑
    const val maintaindetailDelete = "maintaindetail/del" //删除

    //远程运行时间
    const val getRunningTime = "getRunningtime" //获取运行时间
    //远程控制
    const val logoutSecondary = "logout" //退出子用户登录

    //用网关
    const val devicedataEmsSendAction = "devicedata/emsSendAction" //网关指令发送

    //跳转报修界面
    const val getRoute = "getRoute" //跳转报修界面


    /**
     * Paths for genset assignment to sub-users; only the read path ends in "?" for an appended
     * query.
     */
    const val companyuserZhipaiDel = "companyuser/zhipaiDel" //删除指派用户
    const val companyuserZhipaiGenset = "companyuser/zhipaiGenset?" //获取指派的机组
    const val companyuserZhipaiUpdate = "companyuser/zhipaiUpdate" //更新指派的机组
    const val companyuserZhipaiAdd = "companyuser/zhipaiAdd" //添加指派的机组

    //图片路径
    const val uploadsUserPhoto = "uploads/userphoto/"
    /**
     * Like uploadsUserPhoto, these image folders end with a slash, so a stored file name appended
     * to them forms the path, for example "uploads/gensetimg/" plus "a.jpg".
     */
    const val uploadsGensetImg = "uploads/gensetimg/"
    const val uploadsCompany = "uploads/company/"


    const val departmentList =
        "department/list" //获取部门列表
    const val userapplyList =
        "userapply/list?" //分页获取申请列表
    const val userapplyReview =
        "userapply/review" // 审核
    const val companyGetIdentifie =
        "company/getIdentifie/" //获取某个公司信息
    const val departmentAdjusting =
        "department/adjusting" //调整部门
    /**
     * Holds the same "logout" string as logoutSecondary, so both names reach one endpoint.
     */
    const val logout =
        "logout" //登出


    //用户协议
    const val agreementPath: String = "xieyis"

    //隐私政策
    const val privacyPath: String = "yinsi"


    /**
     * Unlike most entries these start with a slash, and myFenxiangPhone already carries
     * "type=phone", so any further parameter needs "&" rather than "?".
     */
    const val myFenxiangPhone: String = "/my/fenxiang?type=phone"
    const val userUploadPhoto: String = "/user/uploadPhoto" //上传头像
    const val userFeedbackAdd: String = "/user/feedbackadd" //意见反馈
    const val getFaqLists: String = "/getFaqLists" //常见问题列表
    const val userDeleteUser: String = "/user/delUser" //删除用户
    const val userapplyAdd: String = "/userapply/add"

    //发送拒接消息
    const val sendMessage: String = "sendMessage"

    const val multimachineDelete: String = "multimachineDelete"
    const val getMyGenList: String = "getMyGenList"
    const val getRankingList: String = "getRankingList" //查看统计数量
}
