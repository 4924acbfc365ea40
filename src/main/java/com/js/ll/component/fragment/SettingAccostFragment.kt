/*
 * Settings screen with voice and album rows. A tap on either row passes the matching to_accost
 * action id to clearFragmentResult, and any other id is ignored. Layout, title and clickable ids
 * are all set in onCreate, before the view exists.
 */
package com.js.ll.component.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.js.ll.R
import app.databinding.PlainBinding4
import ui.fragment.ToolbarFragment
import app.fragment.clearFragmentResult

class SettingAccostFragment : ToolbarFragment<ViewDataBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.setting_accost)
        layoutId = R.layout.setting_accost_fragment
        addClickIds(R.id.cl_voice, R.id.cl_album)
    }

    override fun onViewClick(binding: ViewDataBinding, view: View) {
        val vb = binding as PlainBinding4
        when (view.id) {
            R.id.cl_voice -> clearFragmentResult(R.id.to_accost_voice_fragment)
            R.id.cl_album -> clearFragmentResult(R.id.to_accost_album_fragment)
            else -> {}
        }
    }
}
