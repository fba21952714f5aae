/*
 * Runs the launch screen. It settles the stored language, records the device time zone, seeds the
 * built-in cloud server list and sets the API base URL from the selected server. On first launch a
 * blocking agreement dialog appears: accepting records consent, initializes the map and location
 * SDKs and starts a three-second timer, while declining clears the consent keys and exits. On
 * later launches the SDKs are initialized and, if a login is stored, the view model's user info is
 * cached before the timer starts. Request errors also start the timer, and the timer's finish
 * always opens MainActivity.
 */
package com.example.smartgencloud.ui.main

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.drake.spannable.span.HighlightSpan
import com.example.smartgencloud.R
import com.example.smartgencloud.app.base.BaseActivity
import com.example.smartgencloud.data.response.CloudManageBean
import com.example.smartgencloud.databinding.ActivityStartBinding
import com.example.smartgencloud.ui.main.viewmodel.MainViewModel
import com.example.smartgencloud.ui.mine.WebViewActivity
import com.helper.base.AppHelper
import com.helper.ext.AppExt
import com.helper.ext.getColorExt
import com.helper.ext.getDrawableExt
import com.helper.ext.getStringExt
import com.helper.ext.gson
import com.helper.ext.showToast
import com.helper.ext.toStartActivity
import com.helper.ext.toJson
import app.net.ApiConfig
import android.text.method.LinkMovementMethod
import com.helper.net.LoadStatusEntity
import com.lxj.xpopup.interfaces.SimpleCallback
import storage.KvStore
import com.drake.spannable.replaceSpan
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import locale.LocaleUtil
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.TimeZone

class StartActivity : BaseActivity<MainViewModel, ActivityStartBinding>() {
    

    /**
     * The one timer that every path ends by starting; it is assigned first thing in initView,
     * before any path can start it, and onDestroy checks isInitialized before cancelling it.
     */
    lateinit var mDownTimer: CountDownTimer



    override fun showToolBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        // 3000 ms in total with ticks ignored, so about three seconds after start() onFinish
        // navigates on.
        mDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                toNextActivity()
            }
        }

        // 首次读取语言设置：跟随系统语言
        if (KvStore.instance().getString("language", "").toString().isBlank()) {
            // Only five exact locales are mapped. Locale equality compares language, country and
            // any script or variant, so a locale that differs in any of these, for example fr-FR,
            // falls to "zh-cn". On this first run the code is only stored, and setLocale is not
            // called.
            val systemLanguage: Locale = LocaleUtil.getSystemLanguage()
            if (systemLanguage == Locale.CHINA) {
                KvStore.instance().putString("language", "zh-cn")
            }else if (systemLanguage == Locale.US) {
                KvStore.instance().putString("language", "en-us")
            }else if (systemLanguage == Locale.TAIWAN) {
                KvStore.instance().putString("language", "zh-tw")
            } else if (systemLanguage == Locale("es", "ES") ) {
                KvStore.instance().putString("language", "u-es")
            } else if (systemLanguage == Locale("ru", "RU")) {
                KvStore.instance().putString("language", "u-ru")
            }else{
                KvStore.instance().putString("language", "zh-cn")
            }
        } else {
            // A stored value outside these five codes matches no branch and leaves the locale
            // unchanged.
            when (KvStore.instance().getString("language", "").toString()) {
                "zh-cn" -> LocaleUtil.setLocale(this, Locale.CHINA)
                "en-us" -> LocaleUtil.setLocale(this, Locale.US)
                "zh-tw" -> LocaleUtil.setLocale(this, Locale.TAIWAN)
                "u-es" -> LocaleUtil.setLocale(this, Locale("es", "ES"))
                "u-ru" -> LocaleUtil.setLocale(this, Locale("ru", "RU"))
            }
        }
        val defaultTimeZone: TimeZone = TimeZone.getDefault()
        // Overwritten on every launch with the current zone id, for example "Europe/Madrid".
        KvStore.instance().putString("TimeZone", defaultTimeZone.id)
        // 初始化内置云地址+初始化baseurl
        val cloudManage = KvStore.instance().decodeString("userCloud","")!!
        // Seeds the list only when the key is empty, so a list the user has edited survives
        // restarts. Both entry names are built from fixed Chinese and English strings, whatever
        // the current locale.
        if (cloudManage.isEmpty()) {
            val zh1 = LocaleUtil.getString(this,Locale.CHINA,R.string.app_name)
            val en1 = LocaleUtil.getString(this,Locale.US,R.string.app_name)
            val zh2 = LocaleUtil.getString(this,Locale.CHINA,R.string.set_mine_cloud_zh)
            val en2 = LocaleUtil.getString(this,Locale.US,R.string.set_mine_cloud_other)
            KvStore.instance().encode("userCloud",
                arrayOf(
                    CloudManageBean("$zh1($zh2)", "https://www.portal-one.example", "8083"),
                CloudManageBean("$en1($en2)","https://www.portal-two.example","8082" )
            ).toJson()
            )
        }

        // Reads the selected server from "userCloudCheck". When that key is absent, the default
        // JSON matches the first seeded server, but its name uses the current locale's strings.
        var cloudManageBean = gson.fromJson(KvStore.instance()
            .decodeString("userCloudCheck", CloudManageBean("${getStringExt(R.string.app_name)}(${getStringExt(R.string.set_mine_cloud_zh)})","https://www.portal-one.example","8083").toJson()
            ).toString(), CloudManageBean::class.java)
        ApiConfig.baseUrl = cloudManageBean.two + ":" + cloudManageBean.three + "/"
        // 判断用户是否是第一次开启应用
        if (KvStore.instance().decodeBool("is_first_open",true)){
            // 第一次显示用户协议，不是中国地区
            KvStore.instance().putInt("isChina",0)
            // Consent stays false until the accept button runs.
            KvStore.instance().encode("privacy", false)
            // Back press and outside taps are disabled, so only the two buttons can close this
            // dialog.
            XPopup.Builder(this)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView) {
                        // Restyles the confirm dialog's built-in content and confirm views, looked
                        // up by id.
                        val tvContent = popupView.findViewById<TextView>(R.id.tv_content)
                        tvContent.gravity = Gravity.START
                        tvContent.setTextColor(getColorExt(R.color.black_b3121))
                        tvContent.textSize = 14F
                        popupView.setBackground(getDrawableExt(R.color.white))
                        val tvConfirm = popupView.findViewById<TextView>(R.id.tv_confirm)
                        tvConfirm.setTextColor(getColorExt(R.color.blue_005))
                    }

                    override fun beforeShow(popupView: BasePopupView) {
                        val tvContent = popupView.findViewById<TextView>(R.id.tv_content)
                        // Without LinkMovementMethod, taps on the highlight spans below would not
                        // reach their click handlers.
                        tvContent.movementMethod = LinkMovementMethod.getInstance()
                        //设置协议颜色
                        val spannable = tvContent.text

                        // Wraps the localized privacy-policy phrase found in the dialog text in a
                        // clickable highlight that opens the policy page.
                        var span = spannable.replaceSpan(
                            getStringExt(R.string.login_policy_one),
                        ) {
                            HighlightSpan(getColorExt(R.color.blue_005)) {
                                //打开隐私政策
                                val bundle = Bundle()
                                bundle.putString("title",getStringExt(R.string.login_policy))
                                bundle.putString("url","http://www.portal-one.example/yinsi")
                                // Opens WebViewActivity with "title" and "url" extras.
                                toStartActivity(
                                    WebViewActivity::class.java,
                                    bundle
                                )
                            }
                        }

                        // Chained on the result of the first replacement, so both the policy span
                        // and the agreement span end up in the text.
                        span = span.replaceSpan(
                            getStringExt(R.string.login_agreement_one),
                        ) {
                            HighlightSpan(getColorExt(R.color.blue_005)) {
                                //打开用户协议
                                val bundle = Bundle()
                                bundle.putString("title",getStringExt(R.string.login_agreement))
                                bundle.putString("url","http://www.portal-one.example/xieyis")
                                toStartActivity(
                                    WebViewActivity::class.java,
                                    bundle
                                )
                            }
                        }
                        // The spanned result is a new text value, so it has to be assigned back to
                        // the view.
                        tvContent.text = span
                    }
                })
                .asConfirm(this.getString(R.string.start_first_title),
                    getStringExt(R.string.start_first_context),
                    getStringExt(R.string.start_first_cancle),getStringExt(R.string.start_first_confir),
                    {
                        // Accept: persist consent first, then initialize the SDKs, then start the
                        // timer. This path skips handleUserInfo.
                        KvStore.instance().encode("is_first_open",false)
                        KvStore.instance().encode("privacy", true)
                        //初始化第三方
                        initOther()
                        mDownTimer.start()
                    }, {
                        // Removing both keys brings back decodeBool's default of true for
                        // "is_first_open", so the dialog shows again on the next launch.
                        KvStore.instance().removeValueForKey("privacy")
                        KvStore.instance().removeValueForKey("is_first_open")
                        AppExt.exitApp()
                    }, false).show()
        } else {
            //初始化第三方
            initOther()
            // On later launches the timer start is left to handleUserInfo.
            handleUserInfo()
        }
    }


    /**
     * When logged in, the timer starts only from the observer after user info arrives, or from
     * onRequestError. When not logged in, it starts at once.
     */
    private fun handleUserInfo() {
        if (KvStore.instance().decodeBool("isLogin", false)) {
            mViewModel.userInfo?.observe(this@StartActivity) {
                // Caches profile, token, permissions (as JSON) and the notification flags so that
                // later screens can read them from KvStore.
                KvStore.instance().encode("userPhoto", it.info.photo)
                KvStore.instance().encode("userToken", it.info.utoken)
                KvStore.instance().encode("userid", it.info.userid)
                KvStore.instance().encode("username", it.info.name)
                KvStore.instance().encode("userPhone", it.info.phone)
                KvStore.instance().encode("userEmail", it.info.email)
                KvStore.instance().encode("userNumber",it.info.id)
                KvStore.instance().putInt("testuser", it.info.testuser)
                KvStore.instance().encode("userPerms", it.permissions.toJson())
                KvStore.instance().encode("alarmflag", it.info.alarmflag)
                KvStore.instance().encode("statusflag", it.info.statusflag)
                KvStore.instance().encode("actionflag", it.info.actionflag)
                KvStore.instance().encode("fenceflag", it.info.fenceflag)
                KvStore.instance().putInt("dh_switch", it.info.dh_switch)
                KvStore.instance().putInt("dhalarmflag", it.info.dhalarmflag)
                KvStore.instance().putInt("dx_switch", it.info.dx_switch)
                KvStore.instance().putInt("dxalarmflag", it.info.dxalarmflag)
                KvStore.instance().putInt("dxstatusflag", it.info.dxstatusflag)
                KvStore.instance().putInt("dxactionflag", it.info.dxactionflag)
                KvStore.instance().putInt("dxfenceflag", it.info.dxfenceflag)

                //登陆成功修改内存中的url值
                ApiConfig.wsUrl = it.companyinfo.ws
                ApiConfig.token = it.companyinfo.official
                // Stores the map key that company info returns.
                KvStore.instance().encode("mapKey", it.companyinfo.baiduAndroid)
                //跳转到用户界面
                mDownTimer.start()
            }
        } else {
            mDownTimer.start()
        }
    }

    /**
     * Every error shows a toast and starts the timer, so the launch screen still moves on when a
     * request fails.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        when(loadStatus.requestCode){
            "user/info" ->{
                // For a failed "user/info" request, the cached login is wiped; "isLogin" then
                // reads as its default false, so the next launch skips the user-info request.
                // "userPhoto" is set to an empty string rather than removed.
                KvStore.instance().removeValuesForKeys(arrayOf("isLogin","userNumber","userToken","userid","username",
                    "userPhone","userEmail","alarmflag","statusflag","actionflag","fenceflag",
                    "deviceStatusA","deviceStatusB","deviceStatusC","deviceStatusD","companyId"))
                KvStore.instance().putString("userPhoto", "")

            }
        }
        showToast(loadStatus.errorMessage)
        mDownTimer.start()
    }

    private fun initOther() {
        // Privacy consent is set on both SDKs before initialize is called. The coroutine is tied
        // to the activity's lifecycle scope.
        lifecycleScope.launch {
            //隐私权限全部同意
            SDKInitializer.setAgreePrivacy(AppHelper.appContext(), true)
            LocationClient.setAgreePrivacy(true)
            try {
                // An initialization exception is swallowed so that startup continues.
                SDKInitializer.initialize(AppHelper.appContext())
            } catch (e: Exception) {
                // 地图初始化失败时忽略
            }
        }
    }

    fun toNextActivity() {
        toStartActivity(MainActivity::class.java)
        // Finishing removes this screen, so Back from MainActivity does not return here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::mDownTimer.isInitialized)
        // Cancelling stops onFinish from opening MainActivity after this screen is destroyed.
        mDownTimer.cancel()
    }

}
