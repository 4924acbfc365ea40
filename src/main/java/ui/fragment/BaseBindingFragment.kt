/*
 * Fragment base that inflates a data-binding layout from layoutId, sets itself as click listener
 * on registered view ids, and passes clicks and the post-creation hook to overridable methods that
 * receive the binding. onCreateView and onViewCreated are final, so the order inflate, wire
 * clicks, then onBindingCreated is fixed; layoutId and click ids must be set before the view is
 * created.
 */
package ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment(), View.OnClickListener {

    @JvmField
    var layoutId = 0
    lateinit var binding: T

    private var clickIds: ArrayList<Int>? = null


    open fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {

    }

    open fun onViewClick(binding: T, v: View) {

    }

    override fun onClick(v: View) {
        onViewClick(binding, v)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        this.binding = binding
        // Each registered id must exist in the layout, since a null from findViewById makes
        // setOnClickListener throw; ids added later are wired only on the next view creation.
        clickIds?.forEach {
            binding.root.findViewById<View>(it).setOnClickListener(this)
        }
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onBindingCreated(binding, savedInstanceState)
    }

    fun addClickIds(vararg ids: Int) {
        if (clickIds == null) clickIds = arrayListOf()
        clickIds?.addAll(ids.toList())
    }
}
