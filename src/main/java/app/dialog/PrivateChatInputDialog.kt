/*
 * Shows a bottom input bar over the call screen with the keyboard up. Send trims the text and
 * sends it through MessageFactory to the peer of the current call session, then closes; the clear
 * icon only empties the field.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core.MessageFactory
import app.databinding.InputBarBaseBinding
import call.CallManager
import com.js.ll.R

/**
 * The message box of the call screen: the text goes as a chat message to the call partner, and the
 * call screen lists it when the server echoes it. A blank text is not sent.
 */
class PrivateChatInputDialog : DialogFragment(), View.OnClickListener {

    /**
     * Null until onCreateView runs, so onStart and onClick reach it through safe calls.
     */
    private var binding: InputBarBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<InputBarBaseBinding>(inflater, R.layout.private_chat_input_df, container, false)
        this.binding = binding
        binding.clearIcon.setOnClickListener(this)
        // The send button is looked up by id; both buttons share this listener and onClick tells
        // them apart by id.
        binding.root.findViewById<View>(R.id.tv_send).setOnClickListener(this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        binding?.inputText?.requestFocus()
    }

    override fun onClick(v: View) {
        val input = binding?.inputText ?: return
        // Clearing keeps the dialog open.
        if (v.id == R.id.iv_clear_input) {
            input.setText("")
            return
        }
        val text = input.text.toString().trim()
        // With no active call session the text is dropped and the dialog stays open; this is
        // checked before emptiness.
        val otherId = CallManager.callSession?.otherId ?: return
        if (text.isEmpty()) return
        MessageFactory.sendText(otherId, text)
        // dismissAllowingStateLoss avoids an exception if the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    /**
     * The tag is the class name, so a second copy can be found by findFragmentByTag.
     */
    fun show(manager: FragmentManager) {
        show(manager, javaClass.name)
    }
}
