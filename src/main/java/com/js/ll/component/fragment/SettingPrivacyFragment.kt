/*
 * Shows privacy switches in which location, gift and rich/charm rows are changed through an HTTP
 * update call, while hide and do-not-disturb are changed by sending a socket message. The HTTP
 * rows flip their switch only after the call emits a result. The socket rows send the opposite of
 * the current UserSession value and leave the switch to the observers set up in onBindingCreated,
 * which also bind the view model's user settings.
 */
package com.js.ll.component.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ui.fragment.ToolbarFragment
import com.js.ll.R
import com.js.chat.entity.UserSession
import app.databinding.SwitchSettingsBaseBinding
import http.ApiClient
import http.param
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.socket.SocketClient
import app.ui.GiftSwitchUpdater
import app.ui.SwitchCheckedLambda
import app.ui.SwitchStateBinder
import app.viewmodel.SettingVM
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall

class SettingPrivacyFragment : ToolbarFragment<SwitchSettingsBaseBinding>() {
	private val viewModel by viewModels<SettingVM>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTitleRes(R.string.setting_privacy)
		layoutId = R.layout.setting_privacy_fragment
		addClickIds(
			R.id.tv_location,
			R.id.tv_receive_send_gift,
			R.id.tv_rich_charm,
			R.id.tv_hide,
			R.id.tv_dont_disturb
		)
	}

	override fun onViewClick(t: SwitchSettingsBaseBinding, v: View) {
		when (v.id) {
			// The status sent is the inverse of the switch's checked state: checked sends 0,
			// unchecked sends 1.
			R.id.tv_location -> updateSetting(5, if (t.thirdSwitch.isChecked) 0 else 1)
			R.id.tv_receive_send_gift -> updateSetting(1, if (t.fourthSwitch.isChecked) 0 else 1)
			R.id.tv_rich_charm -> updateSetting(3, if (t.fifthSwitch.isChecked) 0 else 1)

			R.id.tv_hide -> {
				val hide = UserSession.liveHide.value
				// Send the toggled value
				SocketClient.send(0,
					1020,
					SocketClient.newByteBuffer(4).also {
						// Only a current value of exactly 1 sends 0; null or any other value sends
						// 1.
						val type = if (hide != null && hide == 1) 0 else 1
						it.putInt(type)
					}
				)
			}
			R.id.tv_dont_disturb -> {
				val type = UserSession.liveNotDisturb.value
				// Send the toggled value
				SocketClient.send(0,
					1005,
					SocketClient.newByteBuffer(4).also {
						val noyDisturb = if (type != null && type == 1) 0 else 1
						it.putInt(noyDisturb)
					}
				)
			}
		}
	}

	@OptIn(ExperimentalStdlibApi::class)
	private fun updateSetting(type: Int, status: Int) {
		val request = ApiClient.create("/api/v1/userSettingUp/update")
		request.param("type", type)
		request.param("status", status)
		// The body is parsed as a String and not read; only the emission matters.
		val parser = ResponseParser.wrap<String>(typeOf<String>().javaType)
		// The subscription is bound to this fragment's lifecycle and its callback runs on the main
		// thread.
		ObservableCall(request, parser).lifeOnMain(this)
			.subscribe {
				val t = binding
				// Maps each type back to the switch that produced it in onViewClick: 1 to fourth,
				// 3 to fifth, 5 to third.
				when (type) {
					1 -> t.fourthSwitch.isChecked = status == 1
					3 -> t.fifthSwitch.isChecked = status == 1
					5 -> t.thirdSwitch.isChecked = status == 1
				}
			}
	}

	override fun onBindingCreated(t: SwitchSettingsBaseBinding, savedInstanceState: Bundle?) {
		// For users where isBoy is true, the title and second switch are hidden.
		if (UserSession.isBoy()) {
			t.titleText.isVisible = false
			t.secondSwitch.isVisible = false
		}
		viewModel.userSettings.observe(viewLifecycleOwner, Observer(GiftSwitchUpdater(t)))
		UserSession.liveNotDisturb.observe(viewLifecycleOwner, Observer(SwitchCheckedLambda(t)))
		UserSession.liveHide.observe(viewLifecycleOwner, Observer(SwitchStateBinder(t)))
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
