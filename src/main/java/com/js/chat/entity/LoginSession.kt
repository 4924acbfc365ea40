/*
 * Persists the saved login through SpUtils preferences and decides whether it can still be used.
 * get reads the stored keys, save writes them along with the current time, and clear resets them
 * to 0 and empty.
 */
package com.js.chat.entity

import app.launcher.SpUtils

class LoginSession {

    var id: Long = 0
    var password: String? = null
    var loginType: Int = 0
    var loginTime: Long = 0

    // A login type other than 0 expires seven days after the stored login time.
    private fun isExpired(): Boolean {
        return if (loginType == 0) {
            false
        } else System.currentTimeMillis() - loginTime > 7 * 24 * 60 * 60 * 1000
    }

    fun isValid(): Boolean {
        return id > 0 && !password.isNullOrBlank() && !isExpired()
    }

    companion object {

        fun get(): LoginSession {
            val session = LoginSession()
            // Missing keys default to 0 or empty, so a session that was never saved fails isValid.
            session.id = SpUtils.preferences().getLong("login_account", 0)
            session.password = SpUtils.getString("login_password", "")
            session.loginType = SpUtils.getInt("login_type")
            session.loginTime = SpUtils.preferences().getLong("login_time", 0)
            return session
        }

        fun clear() {
            SpUtils.putLong(0, "login_account")
            SpUtils.putString("login_password", "")
            SpUtils.putInt(0, "login_type")
            SpUtils.putLong(0, "login_time")
        }

        fun save(id: Long, password: String, type: Int) {
            SpUtils.putLong(id, "login_account")
            SpUtils.putString("login_password", password)
            SpUtils.putInt(type, "login_type")
            // Stamping the current time means each save restarts the seven-day window.
            SpUtils.putLong(System.currentTimeMillis(), "login_time")
        }
    }
}
