package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog on a data-binding layout. Subclasses set [layoutId] in onCreate and fill the views in
 * [bindView]; taps on the ids given to [bindClickIds] (and on views the layout binds to this
 * listener) come to [onClick].
 */
abstract class BaseDialogFragment : DialogFragment(), View.OnClickListener {

    @JvmField
    var layoutId = 0

    /** The binding of the view, null before onCreateView and after onDestroyView. */
    var mBinding: ViewDataBinding? = null

    private val clickIds = ArrayList<Int>()

    /** The root's size as the layout gives it; the dialog's window drops it (see [onStart]). */
    private var rootParams: ViewGroup.LayoutParams? = null

    fun requireBinding(): ViewDataBinding = checkNotNull(mBinding) { "$this has no view" }

    fun bindClickIds(vararg ids: Int) {
        clickIds.addAll(ids.toList())
    }

    /** [bindClickIds] under the name other dialogs call it by. */
    fun addClickViewIds(vararg ids: Int) = bindClickIds(*ids)

    open fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
    }

    override fun onClick(v: View) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a layout the dialog shows its own content (DownloadingDialog's AlertDialog).
        if (layoutId == 0) return null
        // A dialog has no container, so the root is read against a stand-in frame to keep its size.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container ?: FrameLayout(inflater.context), false)
        mBinding = binding
        rootParams = if (container == null) binding.root.layoutParams else null
        clickIds.forEach { binding.root.findViewById<View>(it)?.setOnClickListener(this) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindView(requireBinding(), savedInstanceState)
    }

    /**
     * The dialog puts the root into its window at match_parent and the window wraps it: the root gets back its
     * layout's size, and where that is match_parent the window fills the screen that way. Subclasses that size
     * the window themselves do so after this.
     */
    override fun onStart() {
        super.onStart()
        val params = rootParams ?: return
        view?.layoutParams = params
        dialog?.window?.setLayout(
            if (params.width == MATCH_PARENT) MATCH_PARENT else WRAP_CONTENT,
            if (params.height == MATCH_PARENT) MATCH_PARENT else WRAP_CONTENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /** Shows the dialog tagged with its class name; with [allowStateLoss] also after the state is saved. */
    fun show(manager: FragmentManager, allowStateLoss: Boolean = false) {
        if (allowStateLoss) {
            manager.beginTransaction().add(this, javaClass.name).commitAllowingStateLoss()
        } else {
            show(manager, javaClass.name)
        }
    }

    /** [show] under the name other callers use. */
    fun showDialog(manager: FragmentManager, allowStateLoss: Boolean = false) = show(manager, allowStateLoss)
}
