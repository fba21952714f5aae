/*
 * Handles a push notification that opens this activity. Its creation and each new intent are
 * passed to an UmengNotifyClick handler, whose onMessage callback logs the message, starts
 * MainActivity and finishes this screen. It also keeps a deviceToken read from the launch extras.
 */
package com.example.smartgencloud.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.smartgencloud.ui.main.MainActivity
import com.helper.ext.finishPage
import com.helper.ext.logD
import com.helper.ext.toStartActivity
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage

class MipushTestActivity : AppCompatActivity() {
    /**
     * Stays empty unless the launch intent carries a "deviceToken" string extra.
     */
    var deviceToken : String = ""
    private val mNotificationClick: UmengNotifyClick = object : UmengNotifyClick() {
       override fun onMessage(msg: UMessage) {
                msg.logD()
                //跳转到主界面
                toStartActivity(MainActivity::class.java)
                finishPage(this@MipushTestActivity)
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始回调
        mNotificationClick.onCreate(this, intent)

        //获取Intent中的数据
        val extras: Bundle? = intent.extras
        // The null check keeps the empty default when the key is missing; otherwise toString() on
        // the null result would store the text "null".
        if (extras != null && extras.getString("deviceToken")!=null) {
            deviceToken = extras.getString("deviceToken").toString()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //有通知消息被处理时，会自动取消显示
        mNotificationClick.onNewIntent(intent)
    }


}
