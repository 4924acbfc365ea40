/*
 * Lets the user pick profile tags from a set of options. The options come from an
 * OptionConfigViewModel scoped to the edit_profile_fragment navigation graph, and the stored
 * selection comes from UserCenterVm.userBase as a comma-joined string. Each option becomes a
 * LabelView, placed in firstFlow when unselected and in secondFlow when selected. A tap moves a
 * view to secondFlow and its delete control moves it back, with selectedTags kept in step. Saving
 * joins selectedTags with commas and sends the result as datingDemand.
 */
package com.js.ll.component.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import ui.fragment.ToolbarFragment
import com.js.ll.R
import app.databinding.BaseFlowBinding
import app.fragment.applyTintedTitle
import app.launcher.toast
import app.viewmodel.OptionConfigViewModel
import app.viewmodel.UserCenterVm
import ui.LabelView

class EditTagFragment : ToolbarFragment<ViewDataBinding>() {
    private val viewModel by activityViewModels<UserCenterVm>()

    private val labelViewModel by navGraphViewModels<OptionConfigViewModel>(R.id.edit_profile_fragment)

    /**
     * Holds the selected tag texts in the order they were loaded or picked; save joins them in
     * this order, so ["b", "a"] is sent as "b,a".
     */
    val selectedTags = ArrayList<String?>()

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.save) {
            val sb = StringBuilder()
            for (s in selectedTags) {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(s)
            }
            // There is no empty check here: with nothing selected the joined string is empty and
            // is still saved.
            viewModel.saveUserInfo(datingDemand = sb.toString()) {
                toast(R.string.modify_success, false)
                findNavController().navigateUp()
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.add_label)
        layoutId = R.layout.edit_tag_fragment
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val item = menu.findItem(R.id.save)
        applyTintedTitle(Color.parseColor("#855BE9"), item)
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        if (v is LabelView) {
            if (v.getText() in selectedTags) {
                deselectTag(v)
            } else {
                (this.binding as BaseFlowBinding).firstFlow.removeView(v)
                (this.binding as BaseFlowBinding).secondFlow.addView(v)
                selectedTags.add(v.getText())
                v.binding.imageView.isVisible = true
                // While a tag is selected only its delete control reacts; the plain click listener
                // is cleared, so a tap on the body does nothing.
                v.setOnClickListener(null)
                v.setOnDeleteClickListener {
                    deselectTag(v)
                }
            }
        }
    }

    /**
     * Reverses a selection. It moves the view back to firstFlow in the same remove-then-add order,
     * drops its text from selectedTags and hides the delete image. It also restores the fragment
     * as click listener, so a later tap selects it again through onViewClick.
     */
    fun deselectTag(tagView: LabelView) {
        (binding as BaseFlowBinding).secondFlow.removeView(tagView)
        (binding as BaseFlowBinding).firstFlow.addView(tagView)
        selectedTags.remove(tagView.getText())
        tagView.binding.imageView.isVisible = false
        tagView.setOnClickListener(this)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        (binding as BaseFlowBinding).apply {
            // The selection is rebuilt from the stored label on each emission until option views
            // are placed. For example, "a,b" becomes ["a", "b"].
            viewModel.userBase.observe(viewLifecycleOwner) {
                // Once any option views exist, later emissions are ignored, so choices the user
                // has not saved yet are kept.
                if (firstFlow.childCount + secondFlow.childCount > 0) return@observe
                selectedTags.clear()
                it?.datingDemand?.split(",")?.let { tags -> selectedTags.addAll(tags) }
            }
            labelViewModel.liveData.observe(viewLifecycleOwner) { config ->
                for (c in config) {
                    val tagView = LabelView(requireContext())
                    tagView.setText(c.options)
                    // Placement depends on selectedTags already holding the stored selection; an
                    // option that starts selected gets only the delete listener, the same state
                    // that onViewClick leaves.
                    if (c.options in selectedTags) {
                        tagView.binding.imageView.isVisible = true
                        tagView.setOnDeleteClickListener {
                            deselectTag(tagView)
                        }
                        secondFlow.addView(tagView)
                    } else {
                        tagView.setOnClickListener(this@EditTagFragment)
                        firstFlow.addView(tagView)
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
