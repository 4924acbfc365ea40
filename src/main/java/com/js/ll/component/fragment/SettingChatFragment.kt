/*
 * Chat settings screen with four rows: price, accost, style and privacy. Each tap passes its
 * matching action id to clearFragmentResult, and unmatched ids fall through to the empty else
 * branch. Click ids are registered in onCreate, and onViewClick dispatches on those ids.
 */
package com.js.ll.component.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.js.ll.R
import app.databinding.PlaceholderBinding
import ui.fragment.ToolbarFragment
import app.fragment.clearFragmentResult

class SettingChatFragment : ToolbarFragment<ViewDataBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.setting_chat)
        layoutId = R.layout.setting_chat_fragment
        addClickIds(R.id.tv_price, R.id.tv_accost, R.id.tv_style, R.id.tv_privacy)
    }

    override fun onViewClick(binding: ViewDataBinding, view: View) {
        val vb = binding as PlaceholderBinding
        when (view.id) {
            R.id.tv_price -> clearFragmentResult(R.id.to_setting_price_fragment)
            R.id.tv_accost -> clearFragmentResult(R.id.to_setting_accost_fragment)
            R.id.tv_style -> clearFragmentResult(R.id.to_setting_style_fragment)
            R.id.tv_privacy -> clearFragmentResult(R.id.to_setting_privacy_fragment)
            else -> {}
        }
    }
}
