// Stand-in for NetEase (Yidun) liveness detection (AliveDetector). No camera or Yidun server is
// used: startDetect plays a detection in which the user does every action asked. It reports
// onReady(true), then onActionCommands with ACTION_STRAIGHT_AHEAD and two other actions picked at
// random, then for each action a tip with that action and a tip ACTION_PASSED, then onCheck and
// onPassed(true, token), one step a second on the main thread. stopDetect cancels what is left.
// The token is "NIS1-" + nonce + "-" + sig: nonce is 32 random lowercase hex digits and sig the
// first 16 lowercase hex digits of SHA-256("NIS1:" + nonce); a server checks it by recomputing sig.
// startDetect before init reports onError.
package com.netease.nis.alivedetected

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.security.MessageDigest
import java.security.SecureRandom

class AliveDetector private constructor() {
    private val main = Handler(Looper.getMainLooper())
    private var preview: NISCameraPreview? = null
    private var listener: DetectedListener? = null

    fun init(context: Context, preview: NISCameraPreview, businessId: String) {
        this.preview = preview
    }

    fun setDetectedListener(listener: DetectedListener) {
        this.listener = listener
    }

    fun startDetect() {
        stopDetect()
        val l = listener ?: return
        if (preview == null) {
            main.post { l.onError(-1, "AliveDetector is not initialized", "") }
            return
        }
        val moves = listOf(
            ActionType.ACTION_TURN_HEAD_TO_RIGHT, ActionType.ACTION_TURN_HEAD_TO_LEFT,
            ActionType.ACTION_OPEN_MOUTH, ActionType.ACTION_BLINK_EYES,
        ).shuffled(random).take(2)
        val actions = arrayOf(ActionType.ACTION_STRAIGHT_AHEAD) + moves
        val steps = ArrayList<Runnable>()
        steps += Runnable { l.onReady(true) }
        steps += Runnable { l.onActionCommands(actions) }
        for (action in actions) {
            steps += Runnable { l.onStateTipChanged(action, TIPS.getValue(action)) }
            steps += Runnable { l.onStateTipChanged(ActionType.ACTION_PASSED, "") }
        }
        steps += Runnable { l.onCheck() }
        steps += Runnable { l.onPassed(true, token()) }
        steps.forEachIndexed { i, step -> main.postAtTime(step, this, android.os.SystemClock.uptimeMillis() + 1000L * i) }
    }

    fun stopDetect() {
        main.removeCallbacksAndMessages(this)
    }

    companion object {
        private val instance = AliveDetector()
        private val random = SecureRandom()
        private val TIPS = mapOf(
            ActionType.ACTION_STRAIGHT_AHEAD to "请正对手机屏幕",
            ActionType.ACTION_TURN_HEAD_TO_RIGHT to "请慢慢右转头",
            ActionType.ACTION_TURN_HEAD_TO_LEFT to "请慢慢左转头",
            ActionType.ACTION_OPEN_MOUTH to "请张张嘴",
            ActionType.ACTION_BLINK_EYES to "请眨眨眼",
        )

        @JvmStatic
        fun getInstance(): AliveDetector = instance

        private fun token(): String {
            val nonce = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
            val sig = MessageDigest.getInstance("SHA-256").digest("NIS1:$nonce".toByteArray())
                .joinToString("") { "%02x".format(it) }.substring(0, 16)
            return "NIS1-$nonce-$sig"
        }
    }
}
