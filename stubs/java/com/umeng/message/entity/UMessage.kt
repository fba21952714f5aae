// Stand-in for Umeng push (com.umeng.message.entity): UMessage, a push message made from its JSON body.
package com.umeng.message.entity

import org.json.JSONObject

class UMessage(val raw: JSONObject) {
    override fun toString() = raw.toString()
}
