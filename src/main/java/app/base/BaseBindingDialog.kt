package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog that inflates [layoutId] with data binding and hands the binding to [bindView]. Taps on
 * the views named by [addClickViewIds] go to [onClick].
 */
abstract class BaseBindingDialog : DialogFragment(), View.OnClickListener {

    @JvmField
    var layoutId = 0

    /** The binding while the view exists. */
    @JvmField
    var mBinding: ViewDataBinding? = null

    private val clickViewIds = ArrayList<Int>()

    fun addClickViewIds(vararg ids: Int) {
        clickViewIds.addAll(ids.toList())
    }

    fun requireBinding(): ViewDataBinding = checkNotNull(mBinding) { "$this has no view" }

    open fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        mBinding = binding
        clickViewIds.forEach { binding.root.findViewById<View>(it).setOnClickListener(this) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindView(requireBinding(), savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onClick(v: View) {
    }

    /** Shows the dialog tagged with its class name; [allowStateLoss] also shows it after the state was saved. */
    fun show(manager: FragmentManager, allowStateLoss: Boolean) {
        if (allowStateLoss) {
            manager.beginTransaction().add(this, javaClass.name).commitAllowingStateLoss()
        } else {
            show(manager, javaClass.name)
        }
    }

    fun show(manager: FragmentManager) = show(manager, false)
}
