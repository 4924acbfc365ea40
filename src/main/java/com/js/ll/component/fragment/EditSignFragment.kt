/*
 * Edits the user's signature. UserSession.liveSign fills the field, and a CounterTextWatcher
 * follows the typing. The save item trims the text, rejects an empty result with a toast and
 * otherwise calls UserCenterVm.saveUserInfo with only the signature argument. Its trailing lambda
 * shows a success toast and navigates up, and the activity-scoped view model is the one the
 * nickname screen uses.
 */
package com.js.ll.component.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ui.fragment.ToolbarFragment
import com.js.ll.R
import com.js.chat.entity.UserSession
import app.databinding.EditTextBinding
import app.fragment.applyTintedTitle
import app.ui.CounterTextWatcher
import app.launcher.KeyboardUtils
import app.launcher.toast
import app.viewmodel.UserCenterVm

class EditSignFragment : ToolbarFragment<ViewDataBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }
    private val viewModel by activityViewModels<UserCenterVm>()

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.save) {
            // Only emptiness after trimming is checked; unlike the nickname screen, no characters
            // are filtered out.
            val sign = (binding as EditTextBinding).editText.text.toString().trim()
            if (sign.isEmpty()) {
                toast(R.string.sign_empty, false)
                return true
            } else {
                viewModel.saveUserInfo(signature = sign) {
                    toast(R.string.modify_success, false)
                    findNavController().navigateUp()
                }
            }
        }
        // Other menu items and a save that has been started both reach this return of false.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.edit_sign_fragment
        setTitleRes(R.string.my_signature)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val item = menu.findItem(R.id.save)
        applyTintedTitle(Color.parseColor("#855BE9"), item)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        (binding as EditTextBinding).apply {
            editText.addTextChangedListener(CounterTextWatcher(this))
            // Every emission replaces the text and moves the cursor to the end, overwriting any
            // edit in progress.
            UserSession.liveSign.observe(viewLifecycleOwner) { signature ->
                editText.setText(signature)
                editText.setSelection(editText.length())
            }
            editText.requestFocus()
            KeyboardUtils.showDelayed(editText, 100)
        }
    }
}
