// Stand-in for Geetest OneLogin (carrier one-tap login). No carrier or Geetest server is reached:
// the number is the SIM's own (TelephonyManager.getLine1Number, an 11-digit mainland number, +86
// dropped) and the operator comes from the SIM's MCC-MNC (CM, CU or CT). requestSecurityPhone hands
// back the masked number ("138****5678"); requestToken then answers
// {status: 200, process_id, token, authcode, operator}, where
//   process_id = 32 random lowercase hex digits,
//   token      = "OL1-" + phone + "-" + sig, sig = the first 16 lowercase hex digits of
//                SHA-256("OL1:" + phone + ":" + process_id),
//   authcode   = the operator code.
// A server checks a token by splitting it on "-", recomputing sig from the phone and the process_id
// it was sent, and then logs that phone number in. Without init and register, a SIM number or a
// pre-fetched number the answer is a failure (status 500 with an errorCode). Listeners are answered
// on the main thread; removeOneLoginListener drops an answer not yet delivered.
package com.geetest.onelogin

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.geetest.onelogin.listener.SecurityPhoneListener
import com.geetest.onelogin.o.a.JYLoginResult
import com.geetest.onelogin.o.a.JYPreLoginResult
import org.json.JSONObject
import java.security.MessageDigest
import java.security.SecureRandom

class OneLoginHelper private constructor() {
    private val main = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var appId: String? = null
    private var phone: String? = null
    private var preLogin: JYPreLoginResult? = null
    private var tokenListener: AbstractOneLoginListener? = null

    fun setLogEnable(enabled: Boolean): OneLoginHelper = this

    fun init(context: Context): OneLoginHelper {
        this.context = context.applicationContext
        return this
    }

    fun register(appId: String, timeout: Int) {
        this.appId = appId
    }

    fun requestSecurityPhone(listener: SecurityPhoneListener) {
        val ctx = context
        val number = if (ctx != null && appId != null) simNumber(ctx) else null
        val operator = if (ctx != null) operator(ctx) else null
        main.post {
            if (ctx == null || appId == null) {
                listener.onFailed(failure(-20101, "OneLogin is not initialized"))
            } else if (number == null || operator == null) {
                listener.onFailed(failure(-20202, "no SIM number or unknown operator"))
            } else {
                phone = number
                val result = JYPreLoginResult(number.substring(0, 3) + "****" + number.substring(7), null, operator)
                preLogin = result
                listener.onSuccess(result.securityPhone, result.operator)
            }
        }
    }

    fun requestToken(listener: AbstractOneLoginListener) {
        tokenListener = listener
        main.post {
            if (tokenListener !== listener) return@post
            tokenListener = null
            val number = phone
            val pre = preLogin
            if (number == null || pre == null) {
                listener.onResult(failure(-20105, "no pre-fetched number"))
                return@post
            }
            val processId = hex(ByteArray(16).also { SecureRandom().nextBytes(it) })
            val sig = hex(MessageDigest.getInstance("SHA-256").digest("OL1:$number:$processId".toByteArray())).substring(0, 16)
            val result = JYLoginResult(processId, "OL1-$number-$sig", pre.operator, pre.securityPhone)
            listener.onResult(
                JSONObject().put("status", 200).put("process_id", result.opToken).put("token", result.token)
                    .put("authcode", result.operator).put("operator", result.operator)
            )
        }
    }

    fun removeOneLoginListener() {
        tokenListener = null
    }

    private fun failure(code: Int, msg: String) =
        JSONObject().put("status", 500).put("errorCode", code).put("msg", msg)

    companion object {
        private val instance = OneLoginHelper()

        @JvmStatic
        fun with(): OneLoginHelper = instance

        private fun simNumber(context: Context): String? = try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.line1Number?.filter { it.isDigit() }?.removePrefix("86")?.takeIf { it.length == 11 && it[0] == '1' }
        } catch (e: SecurityException) {
            null
        }

        private fun operator(context: Context): String? {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return when (tm.simOperator) {
                "46000", "46002", "46004", "46007", "46008" -> "CM"
                "46001", "46006", "46009" -> "CU"
                "46003", "46005", "46011" -> "CT"
                else -> null
            }
        }

        private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
    }
}
