/*
 * Moves labels between two rows: the offered ones in flowOptions and the chosen ones in
 * flowSelected. onBindingCreated seeds the chosen row once from the view model's current list for
 * [labelType], then observes the offered list and asks for the first page. A tap on an offered
 * label moves it into the chosen row through addSelected, and unselectLabel moves it back.
 * [selectedLabels] mirrors the chosen row, and each LabelView carries its LabelItem in its tag.
 * Save joins the ids of [selectedLabels] in their order.
 */
package com.js.ll.component.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import album.picker.ClickListener
import album.picker.ResultConsumer
import app.databinding.FlowSelectBinding
import app.ext.logError
import app.ui.EditLabelListLambda
import app.viewmodel.UserCenterVm
import com.js.chat.entity.LabelItem
import com.js.ll.R
import com.rxjava.rxlife.lifeOnMain
import http.ApiClient
import network.put
import rxhttp.wrapper.param.toObservableResponse
import ui.LabelView
import ui.fragment.ToolbarFragment

/**
 * Picks the profile's labels: [labelType] 1 the user's own, 2 those the user likes in others (the
 * "type" argument). The chosen labels sit on top, up to [maxLabels]; the offered ones below, a new page
 * on each refresh. Save sends the chosen ids to /api/v1/UserLabel/Add and goes back.
 */
class EditLabelFragment : ToolbarFragment<ViewDataBinding>() {

    companion object {
        /** The limit until the offered labels give their own (optionalNum). */
        const val DEFAULT_MAX_LABELS = 10
    }

    /**
     * Activity-scoped, so it is the same UserCenterVm the profile screen reads, and the loadData()
     * after a save refreshes that screen's data.
     */
    private val viewModel by activityViewModels<UserCenterVm>()
    var labelType = 1
    var maxLabels = DEFAULT_MAX_LABELS
    /**
     * Kept in step with the children of flowSelected, in the order they were added; each entry is
     * the tag of one chosen LabelView.
     */
    val selectedLabels = ArrayList<LabelItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle and a missing "type" key both give 1.
        labelType = arguments?.getInt("type", 1) ?: 1
        setTitleRes(R.string.add_label)
        layoutId = R.layout.edit_label_fragment
        addClickIds(R.id.tv_refresh)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.save) {
            // The ids are joined with commas, e.g. labels 3, 7 and 12 send "3,7,12", and an empty
            // selection sends an empty string; doOnNext reloads the view model before the consumer
            // runs.
            ApiClient.request("/api/v1/UserLabel/Add")
                .put("type", labelType)
                .put("labelIds", selectedLabels.joinToString(",") { it.id.toString() })
                .toObservableResponse<String>()
                .doOnNext { viewModel.loadData() }
                .lifeOnMain(this)
                .subscribe(ResultConsumer(this, 6)) { logError(it) }
        }
        return false
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // A one-time read, not an observation: if the list has no value yet, nothing is seeded and
        // the count starts at 0.
        val labels = if (labelType == 1) viewModel.myLabel else viewModel.likeLabel
        labels.value?.forEach { item ->
            addSelected(LabelView(requireContext()).apply {
                setText(item.labelName)
                // addSelected and unselectLabel cast the tag back to LabelItem, so every LabelView
                // that reaches them needs one.
                tag = item
            })
        }
        // E.g. three seeded labels with the default limit show num_num filled with 3 and 10.
        updateCount()
        val offered = if (labelType == 1) viewModel.primaryLabels else viewModel.secondaryLabels
        val listLambda = EditLabelListLambda(this)
        offered.observe(viewLifecycleOwner) { listLambda(it) }
        // The first load passes false; the refresh button passes true.
        viewModel.loadLabels(labelType, false)
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        if (v.id == R.id.tv_refresh) {
            viewModel.loadLabels(labelType, true)
        } else if (v is LabelView && selectedLabels.size < maxLabels) {
            (binding as FlowSelectBinding).flowOptions.removeView(v)
            // The view was taken out of flowOptions just above, because a View can have only one
            // parent. Once the selection is full, taps on offered labels do nothing.
            addSelected(v)
            updateCount()
        }
    }

    /**
     * Clearing the tap listener keeps a chosen label out of onViewClick; only its delete icon
     * reacts. The count is not updated here, so callers call updateCount afterwards.
     */
    private fun addSelected(labelView: LabelView) {
        selectedLabels.add(labelView.tag as LabelItem)
        labelView.binding.imageView.isVisible = true
        labelView.setOnClickListener(null)
        labelView.setOnDeleteClickListener(ClickListener(1, this, labelView))
        (binding as FlowSelectBinding).flowSelected.addView(labelView)
    }

    /** Moves a chosen label back among the offered ones. */
    fun unselectLabel(labelView: LabelView) {
        val b = binding as FlowSelectBinding
        b.flowSelected.removeView(labelView)
        selectedLabels.remove(labelView.tag as LabelItem)
        labelView.binding.imageView.isVisible = false
        labelView.binding.imageView.setOnClickListener(null)
        // Gives the view back to onViewClick, so a later tap can choose it again.
        labelView.setOnClickListener(this)
        b.flowOptions.addView(labelView)
        updateCount()
    }

    private fun updateCount() {
        (binding as FlowSelectBinding).tvCount.text = getString(R.string.num_num, selectedLabels.size, maxLabels)
    }
}
