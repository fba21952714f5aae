// Stand-in for Umeng push (com.umeng.message): UmengNotifyClick, used by the screen a notification click opens.
// onCreate / onNewIntent read the message JSON the notification put in the intent (extra "body") and hand it to
// onMessage; an intent without one is ignored.
package com.umeng.message

import android.app.Activity
import android.content.Intent
import com.umeng.message.entity.UMessage
import org.json.JSONException
import org.json.JSONObject

abstract class UmengNotifyClick {

    abstract fun onMessage(msg: UMessage)

    fun onCreate(activity: Activity, intent: Intent?) = read(intent)

    fun onNewIntent(intent: Intent?) = read(intent)

    private fun read(intent: Intent?) {
        val body = intent?.getStringExtra(MESSAGE_BODY)
        if (body.isNullOrEmpty()) return
        val message = try {
            UMessage(JSONObject(body))
        } catch (e: JSONException) {
            return
        }
        onMessage(message)
    }

    companion object {
        const val MESSAGE_BODY = "body"
    }
}
