/*
 * Shows a price settings screen where tapping the message, voice call or video call row opens a
 * wheel picker over the matching price tiers. Clicks do nothing until priceConfig, with its
 * myPrice and config, is non-null. The picker opens on the tier equal to the current price, and
 * one PriceConfigHandler built from this fragment formats, converts and receives the pick.
 */
package com.js.ll.component.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ui.fragment.ToolbarFragment
import com.js.ll.R
import com.js.ll.component.df.SinglePicker
import com.js.chat.entity.PricePlans
import app.databinding.ThreeTextBinding
import app.ui.PriceConfigHandler
import app.ui.PriceUpdater
import app.util.DpUtil
import app.viewmodel.SettingVM

class SettingPriceFragment : ToolbarFragment<ThreeTextBinding>() {
	private val viewModel by viewModels<SettingVM>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTitleRes(R.string.setting_price)
		layoutId = R.layout.setting_price_fragment
		addClickIds(R.id.tv_setting_private_message_price,
			R.id.tv_setting_voice_call_price,
			R.id.tv_setting_video_price)
	}

	override fun onViewClick(t: ThreeTextBinding, v: View) {
		// Each missing piece of the price data turns the click into a no-op instead of opening an
		// empty picker.
		val pc = priceConfig ?: return
		val mp = pc.myPrice ?: return
		val config = pc.config ?: return

		when (v.id) {
			R.id.tv_setting_private_message_price -> showPricePicker(
				1,
				config,
				mp.imPrice
			)

			R.id.tv_setting_voice_call_price -> showPricePicker(
				2,
				config,
				mp.voicePrice
			)

			R.id.tv_setting_video_price -> showPricePicker(
				3,
				config,
				mp.videoPrice
			)
		}
	}

	override fun onBindingCreated(t: ThreeTextBinding, savedInstanceState: Bundle?) {
		viewModel.interactConfig.observe(viewLifecycleOwner, Observer(PriceUpdater(this, t)))
	}

	var priceConfig: PricePlans? = null

	// type: 1 private message, 2 voice call, 3 video call
	private fun showPricePicker(type: Int, configs: List<PricePlans.PriceTier>, price: Float) {
		val list = arrayListOf<PricePlans.PriceTier>()
		// Keeps only tiers whose type matches the tapped row, so no tiers of that type means no
		// picker.
		for (c in configs)
			if (c.type == type) list += c
		if (list.isEmpty()) return

		// Exact float match: for tiers 10, 20 and 30 with price 20 the index is 1, and a price
		// with no matching tier gives -1.
		val index = list.indexOfFirst { it.price == price }

		val picker = SinglePicker(requireActivity())
		picker.wheelLayout.updateLayoutParams {
			width = DpUtil.dp2px(150f)
		}
		// The same handler acts as wheel formatter, pick listener and converter.
		val handler = PriceConfigHandler(this)
		picker.wheelLayout.wheelView.setFormatter(handler)
		picker.onPickedListener = handler
		picker.data = list
		// The wheel gets the list directly only when initialized is true; otherwise only
		// picker.data holds it, and the same holds for the default position below.
		if (picker.initialized) picker.wheelLayout.setData(list)
		picker.defaultPosition = index
		if (picker.initialized) picker.wheelLayout.setDefaultPosition(index)
		picker.converter = handler

		picker.show()
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
