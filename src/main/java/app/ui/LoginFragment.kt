/*
 * Runs the login screen: a looping background video, an agreement checkbox whose state is saved in
 * SpUtils, a styled agreement text with two clickable ranges, and buttons for one-key login,
 * WeChat login and phone login. When the view is bound, a loading dialog is shown and
 * OneLoginHelper starts fetching the phone number with an OneKeyLoginListener. Every button except
 * the operator-policy link and the checkbox is blocked until the checkbox is selected. Replies to
 * login requests come back as EventBus events, subscribed in onCreate on the main thread and tied
 * to this fragment's lifecycle. loginType records the chosen method (1 or 2) before each request
 * is sent.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import app.core.EventBus
import app.compat2.MultiListener
import app.core.LiveDataSetter
import app.databinding.MatchCardBinding
import app.dialog.LoadingDialog
import app.fragment.openWebPage
import app.launcher.SpUtils
import app.launcher.VideoPreparedListener
import app.launcher.toast
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.listener.SecurityPhoneListener
import com.js.ll.R
import com.js.ll.component.activity.MobileLoginActivity
import com.js.ll.component.view.MatchVideoView
import com.js.chat.entity.UserInfo
import com.js.chat.entity.WebTokenResult
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import ui.fragment.BaseBindingFragment
import app.util.dp
import wechat.WxLoginHelper
import com.rxjava.rxlife.lifeOnMain

/**
 * 登录页
 */
class LoginFragment : BaseBindingFragment<MatchCardBinding>(), ErrorHandlingFragment {
    /**
     * URI of the raw resource R.raw.match, addressed by its resource id inside the package
     * com.js.ll; onResume loads it into the video view.
     */
    private val videoPath by lazy { "android.resource://com.js.ll/" + R.raw.match }
    /**
     * Created on the first WeChat tap and kept for the life of the fragment.
     */
    private var wxLoginHelper: WxLoginHelper? = null
    /**
     * 登录方式：1 一键登录，2 微信登录
     */
    var loginType = DEFAULT_TYPE
    /**
     * A single dialog instance is shared by showLoading and dismissLoading, so dismissLoading
     * closes whatever showLoading opened.
     */
    private val loadingDialog by lazy {
        LoadingDialog()
    }

    /**
     * Each reply handler receives this fragment and is wrapped in a LiveDataSetter, so replies are
     * delivered through it rather than handled inline.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.login_fragment
        EventBus.toObservable(UserInfo::class.java).lifeOnMain(this)
            .subscribe(LiveDataSetter<Any>(WeChatLoginObserver(this, 0)))
        EventBus.toObservable(WebTokenResult::class.java).lifeOnMain(this)
            .subscribe(LiveDataSetter<Any>(MultiListener(this, 16)))
        // A WeChat answer other than a grant ends the attempt; a grant logs in with its code.
        EventBus.toObservable(SendAuth.Resp::class.java).lifeOnMain(this)
            .subscribe(LiveDataSetter<Any>(WeChatLoginObserver(this, 1)))
    }


    /**
     * The replacement phone-number prefetch uses SecurityPhoneFailedListener, a nested class with
     * no reference to this fragment, so it can finish after the fragment is gone.
     */
    override fun onDestroy() {
        //页面销毁时移除一键登录的监听
        OneLoginHelper.with().removeOneLoginListener()
        //页面销毁时预取号
        OneLoginHelper.with().requestSecurityPhone(SecurityPhoneFailedListener())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val binding = binding as MatchCardBinding
        // Returns early while the video is still playing, so resuming does not restart it from the
        // beginning.
        if (binding.videoView.isPlaying) {
            return
        }
        val videoView: MatchVideoView? = binding.videoView
        if (videoView == null || videoView.isPlaying) {
            return
        }
        videoView.setVideoURI(Uri.parse(videoPath))
        videoView.requestFocus()
        videoView.start()
        videoView.setOnPreparedListener(VideoPreparedListener())
    }

    /**
     * Implements ErrorHandlingFragment; it is the counterpart of showLoading.
     */
    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

    fun showLoading() {
        // If the dialog is already up, nothing happens, so repeated taps or the bind-time prefetch
        // never stack a second dialog.
        if (loadingDialog.isDialogShowing()) {
            return
        }
        loadingDialog.showDialog(childFragmentManager, true)
    }

    class SecurityPhoneFailedListener : SecurityPhoneListener() {
        /**
         * Failures are ignored on purpose; the prefetch result is not needed on this screen.
         */
        override fun onFailed(jsonObject: JSONObject) {}
    }

    override fun onBindingCreated(binding: MatchCardBinding, savedInstanceState: Bundle?) {
        binding as MatchCardBinding
        binding.clickListener = this
        // checked starts false, so bt_one_key_login opens MobileLoginActivity until something sets
        // checked to true.
        binding.checked = false
        val orgText = getString(R.string.agreement_privacy_policy)
        val privacyNameColor = ForegroundColorSpan(Color.parseColor("#FF88BB"))
        val serviceNameColor = ForegroundColorSpan(Color.parseColor("#FF88BB"))
        val policyLink = ServicePolicySpan(this)
        val servicePolicy = PolicyLinkSpan(this)
        val ss = SpannableString(orgText)
        // The offsets are character positions in the agreement string (start inclusive, end
        // exclusive): 4 to 10 and 11 to 17. Each range gets both a colour span and a click span,
        // so editing the string means moving all four offsets together.
        ss.setSpan(privacyNameColor, 4, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(serviceNameColor, 11, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(policyLink, 4, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(servicePolicy, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tagText.text = ss
        // Without LinkMovementMethod, the click spans on the text never receive taps.
        binding.tagText.movementMethod = LinkMovementMethod.getInstance()
        // The loading dialog stays up until dismissLoading is called.
        showLoading()
        OneLoginHelper.with().requestSecurityPhone(OneKeyLoginListener(binding, this))
        // Restores the checkbox state that the iv_check branch saves under the same key.
        val b = SpUtils.getBoolean("agree_user_agreement_LOGIN", false)
        binding.iconView.isSelected = b
    }

    override fun onClick(v: View) {
        val binding = binding as MatchCardBinding
        val iconView = binding.iconView
        when (v.id) {
            R.id.tv_operator_policy -> {
                val text = binding.titleText.text
                // Picks an operator agreement page by searching titleText for an operator name. If
                // no name matches, url is null and nothing opens.
                val url: String? = when {
                    text.contains("移动") ->
                        "https://wap.cmpassport.com/resources/html/contract.html"
                    text.contains("联通") ->
                        "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                    text.contains("天翼") ->
                        "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
                    else ->
                        null
                }
                if (url != null) {
                    openWebPage(this, url)
                }
            }
            R.id.iv_check -> {
                val b = !iconView.isSelected
                // The new state is saved before it is shown, so the next onBindingCreated restores
                // it.
                SpUtils.put("agree_user_agreement_LOGIN", b)
                iconView.isSelected = b
            }
            else -> {
                if (!iconView.isSelected) {
                    // Shake worked example: translationX goes 0 → -5dp → +5dp → 0 in 100 ms. With
                    // repeatCount 2 the shake runs three times, about 300 ms in total.
                    val dp = 5f.dp.toFloat()
                    val transAnimator = ObjectAnimator.ofFloat(iconView,
                            "translationX",
                            0f, -dp, dp, 0f)
                    transAnimator.repeatCount = 2
                    transAnimator.duration = 100
                    transAnimator.repeatMode = ValueAnimator.RESTART
                    transAnimator.interpolator = LinearInterpolator()
                    transAnimator.start()
                    (context?.getSystemService(Context.VIBRATOR_SERVICE)
                            as? Vibrator)?.vibrate(longArrayOf(10, 10, 100, 150), -1)
                    R.string.no_agree_protocol.toast(false)
                    return
                }
                when (v.id) {
                    R.id.bt_one_key_login -> {
                        // binding.checked decides the route: the one-key token request, or phone
                        // login in MobileLoginActivity.
                        if (binding.checked) {
                            showLoading()
                            // 一键登录
                            loginType = 1
                            OneLoginHelper.with().requestToken(OneLoginResultListener(this))
                        } else {
                            startActivity(Intent(activity, MobileLoginActivity::class.java))
                        }
                    }
                    R.id.iv_wx -> {
                        // 微信登录
                        loginType = 2
                        if (wxLoginHelper == null) wxLoginHelper = WxLoginHelper()
                        val wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
                        // When WeChat is not installed, only a toast is shown; no loading dialog
                        // opens and no request is sent.
                        if (!wxApi.isWXAppInstalled) {
                            R.string.register_weixin_fail.toast(false)
                        } else {
                            // The app is registered before sendReq. The WeChat reply arrives later
                            // as a SendAuth.Resp event, and the SDK echoes the state string back
                            // in it.
                            wxApi.registerApp("YOUR_WECHAT_APP_ID")
                            val req = SendAuth.Req()
                            req.scope = "snsapi_userinfo"
                            req.state = "carjob_wx_login"
                            wxApi.sendReq(req)
                            showLoading()
                        }
                    }
                    R.id.tv_other_phone ->
                        startActivity(Intent(activity, MobileLoginActivity::class.java))
                }
            }
        }
    }


    companion object {
        /**
         * Initial loginType before any login button is tapped.
         */
        const val DEFAULT_TYPE = 0
    }
}
