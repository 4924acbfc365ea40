// Stand-in for Geetest OneLogin: the listener of a token request.
package com.geetest.onelogin.listener

import org.json.JSONObject

abstract class AbstractOneLoginListener {
    abstract fun onResult(jsonObject: JSONObject)
}
