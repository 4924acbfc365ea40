package app.ui

import album.picker.CallbackDispatcher
import android.os.Bundle
import android.view.View
import app.compat2.MultiListener
import app.core.EventBus
import app.core.LiveDataSetter
import app.databinding.FragmentBindPhoneBaseBinding
import app.dialog.LoadingDialog
import app.ext.logError
import app.launcher.SpUtils
import app.launcher.ToastUtil
import com.js.chat.entity.LoginAccount
import com.js.chat.entity.UserInfo
import com.js.chat.entity.WebTokenResult
import com.js.ll.R
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp
import ui.fragment.BaseBindingFragment
import java.util.concurrent.TimeUnit

/**
 * Phone-number login (layout mobile_login_fragment): the number, a code sent to it by SMS (resend
 * after a 60 s countdown) and the agreement checkbox. The login answer logs the socket in
 * (InstallTraceConsumer); the loading dialog stays until the socket accepts (1000) or refuses
 * (1001) the login.
 */
class PhoneLoginFragment : BaseBindingFragment<FragmentBindPhoneBaseBinding>() {

    @JvmField
    val loadingDialog = lazy { LoadingDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.mobile_login_fragment
        EventBus.toObservable(UserInfo::class.java).lifeOnMain(this)
            .subscribe(LiveDataSetter<Any>(MultiListener(this, 17)))
        EventBus.toObservable(WebTokenResult::class.java).lifeOnMain(this)
            .subscribe(LiveDataSetter<Any>(CallbackDispatcher(this, 24)))
    }

    override fun onBindingCreated(binding: FragmentBindPhoneBaseBinding, savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        val watcher = PhoneInputWatcher2(binding)
        binding.firstInput.addTextChangedListener(watcher)
        binding.thirdInput.addTextChangedListener(watcher)
        // Both need input first; the watcher enables them.
        binding.submitButton.isEnabled = false
        binding.actionText.isEnabled = false
        binding.iconView.isSelected = SpUtils.getBoolean(KEY_AGREED, false)
    }

    override fun onViewClick(binding: FragmentBindPhoneBaseBinding, v: View) {
        when {
            v === binding.iconView -> {
                val agreed = !binding.iconView.isSelected
                SpUtils.putBoolean(KEY_AGREED, agreed)
                binding.iconView.isSelected = agreed
            }
            v === binding.actionText -> sendCode(binding)
            v === binding.submitButton -> {
                if (!binding.iconView.isSelected) {
                    ToastUtil.show(R.string.no_agree_protocol, false)
                    return
                }
                login(binding.firstInput.text.toString(), binding.thirdInput.text.toString())
            }
        }
    }

    private fun sendCode(binding: FragmentBindPhoneBaseBinding) {
        val request = RxHttp.postJson("/api/v1/Login/SendCode").add("phone", binding.firstInput.text.toString())
        ObservableCall(request, ResponseParser.wrap<String>(String::class.java)).lifeOnMain(this)
            .subscribe({ }, { ToastUtil.show(it.message, false) })
        // The countdown starts at once; when it ends, the text offers to resend (CallbackDispatcher kind 23).
        Observable.interval(0, 1, TimeUnit.SECONDS).take(COUNTDOWN_SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(CallbackDispatcher(binding, 23))
            .lifeOnMain(this)
            .subscribe(CountdownConsumer(binding))
    }

    private fun login(phone: String, code: String) {
        val dialog = loadingDialog.value
        if (!dialog.isShowing) {
            dialog.showDialog(childFragmentManager, false)
        }
        val request = RxHttp.postJson("/api/v1/Login/PhoneLogin").add("phone", phone).add("code", code)
        ObservableCall(request, ResponseParser.wrap<LoginAccount>(LoginAccount::class.java)).lifeOnMain(this)
            .subscribe(InstallTraceConsumer) {
                dialog.dismiss()
                logError(it)
                ToastUtil.show(it.message, false)
            }
    }

    companion object {
        const val DEFAULT_STATE = 0
        private const val COUNTDOWN_SECONDS = 60L
        /** The same agreement the login screen asks for. */
        private const val KEY_AGREED = "agree_user_agreement_LOGIN"
    }
}
