package com.js.ll.component.activity

import album.picker.CallbackDispatcher
import android.content.Intent
import android.os.Bundle
import app.core.EventBus
import app.core.LiveDataSetter
import app.core.SessionCache
import app.dialog.UserAgreementDialog
import app.launcher.SpUtils
import app.nav.MainActivity2
import app.socket.SocketClient
import com.js.chat.entity.AgreementState
import com.js.chat.entity.LoginSession
import com.rxjava.rxlife.lifeOnMain

/**
 * The launcher. The user agreement is asked for on first start; once it is accepted (now or at an
 * earlier start) AgreementState is posted, which sets up the SDKs (AppHolder) and, here, reads the
 * device id (CallbackDispatcher kind 7). Then a saved session logs in on the socket, and f1.a_2
 * kind 8 opens the main screen when the server confirms it; without one the login screen opens.
 */
class SplashActivity : MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.observe(AgreementState::class.java).lifeOnMain(this)
            .subscribe(LiveDataSetter<Any>(CallbackDispatcher(this, 7)))
        if (SpUtils.getBoolean(KEY_AGREED, false)) {
            EventBus.post(AgreementState(true))
        } else if (savedInstanceState == null) {
            UserAgreementDialog().show(supportFragmentManager, UserAgreementDialog::class.java.name)
        }
    }

    /** Called by UserAgreementDialog: agreeing is kept for later starts, declining closes the app. */
    fun onAgreement(agree: Boolean) {
        if (agree) {
            SpUtils.putBoolean(KEY_AGREED, true)
            EventBus.post(AgreementState(true))
        } else {
            finish()
        }
    }

    /** Called by DeviceIdCallback once the device id query has ended, whatever its result. */
    fun onDeviceIdReady() {
        val session = LoginSession.get()
        if (session.isValid()) {
            val password = session.password!!
            SessionCache.userId = session.id
            SessionCache.token = password
            SessionCache.loginType = session.loginType
            SocketClient.login(session.loginType, 1, session.id.toString(), password)
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    companion object {
        const val KEY_AGREED = "agree_user_agreement"
    }
}
