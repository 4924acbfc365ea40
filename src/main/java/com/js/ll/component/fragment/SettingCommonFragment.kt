/*
 * Common settings screen. The price, style and privacy rows each pass an action id to
 * clearFragmentResult, while the beauty row starts SettingBeautyActivity directly with an explicit
 * intent. Click ids are registered in onCreate and matched in onViewClick, and ids outside the
 * four listed fall through with no effect.
 */
package com.js.ll.component.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.js.ll.R
import com.js.ll.component.activity.SettingBeautyActivity
import app.databinding.PlainBinding
import ui.fragment.ToolbarFragment
import app.fragment.clearFragmentResult

class SettingCommonFragment : ToolbarFragment<ViewDataBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.setting_common)
        layoutId = R.layout.setting_common_fragment
        addClickIds(R.id.tv_price, R.id.tv_style, R.id.tv_privacy, R.id.tv_beauty)
    }

    override fun onViewClick(binding: ViewDataBinding, view: View) {
        val vb = binding as PlainBinding
        when (view.id) {
            R.id.tv_price -> clearFragmentResult(R.id.to_setting_price_fragment)
            R.id.tv_style -> clearFragmentResult(R.id.to_setting_style_fragment)
            R.id.tv_privacy -> clearFragmentResult(R.id.to_setting_privacy_fragment)
            R.id.tv_beauty -> startActivity(Intent(activity, SettingBeautyActivity::class.java))
            else -> {}
        }
    }
}
