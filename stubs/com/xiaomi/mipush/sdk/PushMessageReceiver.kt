// Stand-in for the Xiaomi push SDK's PushMessageReceiver: the base of the app's receiver, told the result
// of each command; MiPushClient calls it, not a broadcast.
package com.xiaomi.mipush.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class PushMessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}

    /** The result of the register command. */
    open fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {}

    /** The result of every command, register included. */
    open fun onCommandResult(context: Context, message: MiPushCommandMessage) {}
}
