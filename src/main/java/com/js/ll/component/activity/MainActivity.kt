/*
 * Hosts the main tab screen, handles back presses with a two-press exit, and wires socket sign-in
 * data into the UI. On each create it reports a status over SocketClient, then subscribes a
 * SignInfoObserver to SignInfo events from EventBus. Any SignInfo that SocketClient stored before
 * this subscription is replayed first and then cleared, so it is handled once.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.ToastUtil
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import app.socket.SocketClient
import app.util.AppUtils
import app.ui.MainTabFragment
import app.ui.SignInfoObserver
import app.core.EventBus
import com.js.chat.entity.SignInfo
import com.rxjava.rxlife.lifeOnMain
import com.js.ll.R

class MainActivity : MainActivity2() {

    /**
     * The press time is kept in the shared AppUtils.lastActionTime. For example, a first press at
     * 10000 ms stores 10000 and shows the toast, and a second press at 11500 ms differs by 1500,
     * so the task moves back. The stored time is not refreshed on that second press.
     */
    override fun onBackPressed() {
        val currentMills = System.currentTimeMillis()
        val limit: Boolean
        // a second back press within 2 seconds sends the task to the background
        if (Math.abs(currentMills - AppUtils.lastActionTime) < 2000) {
            limit = true
        } else {
            AppUtils.lastActionTime = currentMills
            limit = false
        }
        if (limit) {
            moveTaskToBack(true)
        } else {
            ToastUtil.show(R.string.again_down_leave_miaolive, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)
        if(savedInstanceState==null){
            addFragment(MainTabFragment())
        }



        val ports= SocketClient.proxyPorts
        // Sent on every create, recreation included, unlike the fragment add above it.
        SocketClient.sendStatus(0)
        // Starts with the info the login's query brought before this screen subscribed, if any.
        val early = SocketClient.signInfo.also { SocketClient.signInfo = null }
        // listOfNotNull gives an empty list when nothing was stored, so no item is prepended.
        // lifeOnMain ties the subscription to this activity's lifecycle and delivers on the main
        // thread.
        EventBus.toObservable(SignInfo::class.java).startWithIterable(listOfNotNull(early))
            .lifeOnMain(this).subscribe(SignInfoObserver(this))
    }
}
