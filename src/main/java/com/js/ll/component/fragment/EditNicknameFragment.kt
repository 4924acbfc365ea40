/*
 * Edits the nickname held in UserSession. UserSession.liveName fills the field, and the save item
 * trims the text. Blank input or either of the two checked characters gets a toast; any other name
 * goes to UserCenterVm.saveUserInfo, whose trailing lambda shows a success toast and navigates up.
 * The view model comes from activityViewModels, so other fragments of the same activity share this
 * instance.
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
import app.databinding.InputFieldBinding
import app.fragment.applyTintedTitle
import app.ui.EditCounterWatcher
import app.launcher.KeyboardUtils
import app.launcher.toast
import app.viewmodel.UserCenterVm

class EditNicknameFragment : ToolbarFragment<ViewDataBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }
    private val viewModel by activityViewModels<UserCenterVm>()

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.save) {
            // The binding is cast to InputFieldBinding, so the inflated layout must produce that
            // type or this throws ClassCastException; because the text is trimmed, a name of only
            // spaces ends up blank.
            val name = (binding as InputFieldBinding).input.text.toString().trim()
            if (name.isBlank()) {
                toast(R.string.nick_empty, false)
                // Returning true marks the click as handled, so it goes no further.
                return true
            } else {
                // Bidi override characters are not allowed in a nickname
                val invalid = name.any { c ->
                    c == 0x202d.toChar() || c == 0x202e.toChar()
                }
                if (invalid) {
                    toast(R.string.nick_invalid, false)
                    return true
                }
                // A valid name starts the save and then falls through to return false; the toast
                // and navigateUp run only if saveUserInfo calls the lambda.
                viewModel.saveUserInfo(myname = name) {
                    toast(R.string.modify_success, false)
                    findNavController().navigateUp()
                }
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.edit_nickname_fragment
        setTitleRes(R.string.edit_name)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val item = menu.findItem(R.id.save)
        applyTintedTitle(Color.parseColor("#855BE9"), item)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        (binding as InputFieldBinding).apply {
            input.addTextChangedListener(EditCounterWatcher(this))
            // Each emission overwrites the field and moves the cursor to the end, so a later
            // change to the session name replaces whatever is being typed.
            UserSession.liveName.observe(viewLifecycleOwner) { nickname ->
                input.setText(nickname)
                input.setSelection(input.length())
            }
            // Focus is requested before the keyboard is asked for, so the keyboard opens on
            // the input.
            input.requestFocus()
            KeyboardUtils.showDelayed(input, 100)
        }
    }
}
