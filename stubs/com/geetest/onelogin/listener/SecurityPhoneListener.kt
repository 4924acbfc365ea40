// Stand-in for Geetest OneLogin: the listener of the masked-number pre-fetch.
package com.geetest.onelogin.listener

import org.json.JSONObject

abstract class SecurityPhoneListener {
    open fun onSuccess(phone: String, operator: String) {}

    abstract fun onFailed(jsonObject: JSONObject)
}
