/*
 * Takes an auth photo, runs the liveness check, then submits the photo with the check's token.
 * Tapping the head or the upload text opens the media picker. Its result comes back in
 * onActivityResult, which sets photoFile and shows the picture. The submit button only goes on to
 * the detector once photoFile is set. The token comes back through the activity-scoped MessageVM
 * and is passed to RealPeopleAuthAction.
 */
package com.js.ll.component.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.PictureBaseBinding
import app.fragment.getFirstSelectedPhoto
import app.fragment.startMediaPicker
import app.launcher.ToastUtil
import app.ui.RealPeopleAuthAction
import app.viewmodel.MessageVM
import com.js.ll.R
import java.io.File
import ui.fragment.ToolbarFragment

/**
 * Real-person auth: a photo of oneself, then the liveness check, whose token (handed back through
 * the activity's [MessageVM]) goes with the photo to the server.
 */
class AuthRealPeopleFragment : ToolbarFragment<ViewDataBinding>() {

    val viewModel = activityViewModels<MessageVM>()
    /**
     * This is a field of the fragment, so it outlives the view, for example while the liveness
     * check is shown.
     */
    var photoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.auth_real_people)
        layoutId = R.layout.auth_real_people_fragment
        addClickIds(R.id.iv_head, R.id.tv_upload_photo, R.id.bt_real_people)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as PictureBaseBinding
        // Shows the chosen photo again when the view is rebuilt, for example after returning from
        // the liveness check.
        photoFile?.let { binding.pictureView.setImage(it.absolutePath) }
        val submit = RealPeopleAuthAction(this)
        // Clearing the value below makes this observer run again with null, which the blank check
        // ignores, so one token leads to one submit.
        viewModel.value.message.observe(viewLifecycleOwner, Observer { token ->
            if (token.isNullOrBlank()) return@Observer
            // A token is used once.
            viewModel.value.message.value = null
            submit(token)
        })
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        when (v.id) {
            R.id.iv_head, R.id.tv_upload_photo -> startMediaPicker(this)
            R.id.bt_real_people -> {
                // Without a photo the check is not started, and only a toast shows.
                if (photoFile == null) {
                    ToastUtil.show(R.string.please_upload_auth_photo, false)
                } else {
                    findNavController().navigate(R.id.alive_detector_fragment)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a pick the user cancelled, leaves photoFile and the picture
        // as they were.
        if (requestCode != 100 || resultCode != Activity.RESULT_OK) return
        // When nothing was picked or the path is null, the method returns without changes.
        val path = getFirstSelectedPhoto(data)?.path ?: return
        photoFile = File(path)
        (binding as PictureBaseBinding).pictureView.setImage(path)
    }
}
