/*
 * Main settings screen that dispatches row taps to navigation action ids, web pages, a version
 * check request and a logout confirmation dialog. The sound reminder is stored per user in SpUtils
 * and mirrored into SoundPlayer2 and the second switch; onBindingCreated seeds that switch from
 * SoundPlayer2 when the view is built.
 */
package com.js.ll.component.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.js.ll.R
import com.js.chat.entity.AppUpdateInfo
import com.js.chat.entity.UserSession
import app.core.AppConfig
import app.core.SoundPlayer2
import app.dialog.ConfirmDialog
import app.launcher.SpUtils
import app.ui.LogoutConfirmListener
import app.ui.SettingDialogConsumer
import app.ui.ErrorLogger2
import http.ApiClient
import app.databinding.ItemSwitchBaseBinding
import ui.fragment.ToolbarFragment
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import app.fragment.clearFragmentResult
import app.fragment.openWebPage

class SettingFragment : ToolbarFragment<ViewDataBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.me_setting)
        layoutId = R.layout.setting_fragment
        addClickIds(
            R.id.tv_black,
            R.id.tv_user_agreement,
            R.id.tv_privacy_policy,
            R.id.tv_check_update,
            R.id.tv_logout,
            R.id.tv_sound_reminder,
            R.id.tv_cancel_account,
            R.id.tv_personality_recommend,
            R.id.tv_telecom_fraud
        )
    }

    override fun onViewClick(binding: ViewDataBinding, view: View) {
        val vb = binding as ItemSwitchBaseBinding
        when (view.id) {
            R.id.tv_black -> clearFragmentResult(R.id.to_black_fragment)
            R.id.tv_cancel_account -> clearFragmentResult(R.id.to_cancel_account_fragment)
            // Flips only the switch's checked state; this branch stores nothing.
            R.id.tv_personality_recommend -> vb.firstSwitch.apply { isChecked = !isChecked }
            R.id.tv_sound_reminder -> {
                // The key includes the user id, so each account keeps its own setting; it defaults
                // to true. The click inverts the stored value (true or absent becomes false) and
                // writes it to the switch, SoundPlayer2 and SpUtils, keeping all three in
                // agreement.
                val soundNotify =
                    !SpUtils.getBoolean("sound_reminder" + UserSession.getId(), true)
                vb.secondSwitch.isChecked = soundNotify
                SoundPlayer2.isMessageSoundOn = soundNotify
                SpUtils.putBoolean("sound_reminder" + UserSession.getId(), soundNotify)
            }
            R.id.tv_privacy_policy -> openWebPage(this, AppConfig.getPrivacyPolicyUrl())
            R.id.tv_telecom_fraud ->
                openWebPage(this, AppConfig.configMap["TelecomNetworkFraud"] as String?)
            R.id.tv_user_agreement -> openWebPage(this, AppConfig.getUserAgreementUrl())
            R.id.tv_check_update -> {
                val request = ApiClient.request("/api/v1/AppConfig/CheckAppVersion")
                // The response is parsed into AppUpdateInfo, and the call is bound to this
                // fragment's lifecycle. SettingDialogConsumer handles the result and ErrorLogger2
                // handles failures.
                val parser = ResponseParser.of<AppUpdateInfo>(AppUpdateInfo::class.java)
                ObservableCall(request, parser).lifeOnMain(this)
                    .subscribe(SettingDialogConsumer<AppUpdateInfo>(this), ErrorLogger2)
            }
            R.id.tv_logout -> {
                val trimString = getString(R.string.logout_tip)
                val confirmDialog = ConfirmDialog().apply {
                    // The dialog is configured only through its arguments: string resource ids for
                    // the ok and cancel buttons, a neutralId of 0, and the resolved message text.
                    arguments = Bundle().apply {
                        putInt("ok", R.string.user_out)
                        putInt("cancel", R.string.cancel)
                        putInt("neutralId", 0)
                        putString("message", trimString)
                    }
                }
                // The callback is set on the dialog instance itself, not in its arguments bundle.
                confirmDialog.callback = LogoutConfirmListener(this)
                confirmDialog.show(childFragmentManager, false)
            }
            else -> {}
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val vb = binding as ItemSwitchBaseBinding
        vb.statusText.text = "V1.1.8"
        // Seeded from SoundPlayer2, while the click handler reads SpUtils; the handler writes to
        // both, so they stay aligned after each toggle.
        vb.secondSwitch.isChecked = SoundPlayer2.isMessageSoundOn
    }
}
