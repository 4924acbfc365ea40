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
import app.databinding.InputBaseBinding
import com.js.ll.R

/**
 * The comment box at the bottom of the screen. "replyName" in the arguments, when not blank, is
 * shown as the hint ("reply to ..."). Send hands the trimmed text to [onSubmit] and closes; a
 * blank text is not sent.
 */
class CommentInputDialog : DialogFragment(), View.OnClickListener {

    var onSubmit: ((String) -> Unit)? = null
    private var binding: InputBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<InputBaseBinding>(inflater, R.layout.comment_df, container, false)
        this.binding = binding
        binding.setClickListener(this)
        val replyName = arguments?.getString("replyName")
        if (!replyName.isNullOrBlank()) {
            binding.inputText.hint = getString(R.string.reply_x, replyName)
        }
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
        val text = binding?.inputText?.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        onSubmit?.invoke(text)
        dismissAllowingStateLoss()
    }

    fun showDialog(manager: FragmentManager) {
        show(manager, javaClass.name)
    }
}
