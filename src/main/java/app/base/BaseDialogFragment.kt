package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A dialog that inflates [layoutId] with data binding and hands the binding to [onBindView]. */
abstract class BaseDialogFragment : DialogFragment() {

    @JvmField
    var layoutId = 0

    /** The binding while the view exists. */
    var viewBinding: ViewDataBinding? = null
        private set

    fun requireBinding(): ViewDataBinding = checkNotNull(viewBinding) { "$this has no view" }

    open fun onBindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutId == 0) return super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding?.let { onBindView(it, savedInstanceState) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** Shows the dialog tagged with its class name; [allowStateLoss] also shows it after the state was saved. */
    fun showDialog(manager: FragmentManager, allowStateLoss: Boolean) {
        if (allowStateLoss) {
            manager.beginTransaction().add(this, javaClass.name).commitAllowingStateLoss()
        } else {
            show(manager, javaClass.name)
        }
    }
}
