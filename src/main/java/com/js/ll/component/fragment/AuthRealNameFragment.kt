/*
 * Collects a name and ID number, sends the user to the liveness check, and submits once a token
 * comes back. The submit button only navigates. The request is built by IdCardAuthAction around
 * this binding and is triggered from the observer. The token comes back through MessageVM's
 * message, which is shared at activity scope, so it is still there when this fragment's view
 * returns.
 */
package com.js.ll.component.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.InputFormBinding
import app.ui.IdCardAuthAction
import app.viewmodel.MessageVM
import com.js.ll.R
import ui.fragment.ToolbarFragment

/**
 * Real-name auth: name and ID card number, then the liveness check, whose token (handed back
 * through the activity's [MessageVM]) goes with them to the server.
 */
class AuthRealNameFragment : ToolbarFragment<ViewDataBinding>() {

    /**
     * activityViewModels gives a Lazy. Reading .value yields the activity-scoped MessageVM, the
     * same one the detector writes its token to.
     */
    val viewModel = activityViewModels<MessageVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.auth_real_name)
        layoutId = R.layout.auth_real_name_fragment
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as InputFormBinding
        binding.buttonSubmit.setOnClickListener(this)
        val submit = IdCardAuthAction(binding, this)
        // LiveData hands its last value to the observer again when the view is rebuilt. Setting
        // the value to null below makes the observer run once more, and the blank check then
        // returns.
        viewModel.value.message.observe(viewLifecycleOwner, Observer { token ->
            if (token.isNullOrBlank()) return@Observer
            // A token is used once.
            viewModel.value.message.value = null
            submit(token)
        })
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        binding as InputFormBinding
        // Both fields must hold non-blank text or the tap does nothing. Their contents are read
        // later by IdCardAuthAction through the binding.
        if (binding.editFirst.text.isNullOrBlank() || binding.editSecond.text.isNullOrBlank()) return
        findNavController().navigate(R.id.alive_detector_fragment)
    }
}
