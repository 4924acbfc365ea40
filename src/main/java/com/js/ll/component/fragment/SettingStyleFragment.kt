package com.js.ll.component.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.databinding.ScrollTextBinding
import app.ext.logError
import app.launcher.ToastUtil
import app.ui.LabelGroupRenderer
import app.ui.StyleMapUpdater
import app.ui.SubmitSuccessConsumer
import app.viewmodel.SettingLabelLoader
import app.viewmodel.SettingVM
import com.js.chat.entity.LabelItem
import com.js.ll.R
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp
import ui.fragment.ToolbarFragment

/**
 * "My style": the style labels offered, group by group, with the user's own ones selected. A tap
 * selects or clears a label (at most each group's optionalNum, 99 meaning no limit); submit saves
 * the selection for review.
 */
class SettingStyleFragment : ToolbarFragment<ViewDataBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
        /** The label type of the style labels. */
        const val STYLE_LABEL_TYPE = 1
    }

    private val viewModel: SettingVM by viewModels()

    /** The selected labels by their group (secondType). */
    val selectedLabels = LinkedHashMap<Int, List<LabelItem>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.setting_style)
        layoutId = R.layout.setting_style_fragment
        addClickIds(R.id.tv_submit)
        lifecycleScope.launch { SettingLabelLoader.load(viewModel, STYLE_LABEL_TYPE) }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ScrollTextBinding
        val selected = StyleMapUpdater(this)
        val groups = LabelGroupRenderer(binding, this)
        // The selection arrives first (both come from one load), so the groups are drawn with it.
        viewModel.groupedUsersById.observe(viewLifecycleOwner, Observer { selected(it) })
        viewModel.groupedUsers.observe(viewLifecycleOwner, Observer {
            binding.container.removeAllViews()
            groups(it)
        })
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        val item = v.tag as? LabelItem
        if (item != null) {
            toggle(item, v)
        } else if (v.id == R.id.tv_submit) {
            submit()
        }
    }

    private fun toggle(item: LabelItem, v: View) {
        val group = selectedLabels[item.secondType].orEmpty()
        if (v.isSelected) {
            selectedLabels[item.secondType] = group.filter { it.labelName != item.labelName }
            v.isSelected = false
        } else if (item.optionalNum == 99 || group.size < item.optionalNum) {
            selectedLabels[item.secondType] = group + item
            v.isSelected = true
        } else {
            ToastUtil.show(getString(R.string.optional_x_num, item.optionalNum), false)
        }
    }

    private fun submit() {
        val ids = selectedLabels.values.flatten().joinToString(",") { it.id.toString() }
        val param = RxHttp.postJson("/api/v1/UserLabel/Add").add("type", STYLE_LABEL_TYPE).add("labelIds", ids)
        ObservableCall(param, ResponseParser.wrap<String>(String::class.java)).lifeOnMain(this)
            .subscribe(SubmitSuccessConsumer(this)) { logError(it) }
    }
}
