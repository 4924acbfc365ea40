/*
 * Collects one picked image as a QR code file and uploads it as a multipart form to an
 * authentication-apply endpoint. Tapping the photo view opens the media picker, onActivityResult
 * stores the first selected photo in qrCodeFile and previews it, and the submit menu item reads
 * that field, so a submit before any pick only shows a prompt. On success the screen is closed
 * through onBackPressed.
 */
package com.js.ll.component.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import ui.fragment.ToolbarFragment
import com.js.ll.R
import app.databinding.PhotoCameraBinding
import app.fragment.startMediaPicker
import http.ApiClient as HttpClient
import http.ResponseParser
import java.io.File
import app.launcher.ToastUtil
import app.viewmodel.ErrorLogConsumer5
import app.viewmodel.MessageVM
import app.viewmodel.UpdateAuthWxConsumer
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.ObservableCall
import app.fragment.getFirstSelectedPhoto
import app.fragment.applyTintedTitle

class AuthWXFragment : ToolbarFragment<PhotoCameraBinding>() {

    /**
     * Null until a photo is picked; a later pick that yields no image resets it to null, and
     * submit then shows the upload prompt again.
     */
    private var qrCodeFile: File? = null

    /**
     * Shared with the host activity through activityViewModels and used as the lifecycle scope of
     * the upload subscription.
     */
    private val viewModel: MessageVM by activityViewModels()

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.submit) {
            // Copied to a local so the mutable field can be smart-cast after the null check.
            val file = qrCodeFile
            if (file == null) {
                ToastUtil.show(R.string.please_upload_wx_qrcode, false)
                // Returns true so the item counts as handled even though nothing is sent.
                return true
            }
            val request = HttpClient.postForm("/api/v1/AuthenticationApply/Add")
            // The form carries a fixed type field and the file under "files"; setMultiForm turns
            // the body into multipart.
            request.add("type", 20)
            request.addFile("files", file)
            request.setMultiForm()
            val parser = ResponseParser.wrap<String>(String::class.java)
            // Results arrive on the main thread, bound to viewModel's lifetime, so activity may
            // already be null when the success callback runs and is then skipped.
            ObservableCall(request, parser).lifeOnMain(viewModel)
                .subscribe(UpdateAuthWxConsumer { activity?.onBackPressed() }, ErrorLogConsumer5)
            return true
        }
        return false
    }

    override fun onActivityResult(i: Int, i1: Int, intent: Intent?) {
        super.onActivityResult(i, i1, intent)
        // Results with any other request code or result code are left to the superclass only.
        if (i == 100 && i1 == Activity.RESULT_OK) {
            val image = getFirstSelectedPhoto(intent)
            qrCodeFile = if (image == null) null else File(image.path)
            binding.ivPhoto.setImage(qrCodeFile?.absolutePath)
            binding.ivCamera.visibility = View.GONE
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTitleRes(R.string.auth_wx)
        // addClickIds registers iv_photo so its taps reach onViewClick.
        layoutId = R.layout.auth_wx_fragment
        addClickIds(R.id.iv_photo)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.submit, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val findItem = menu.findItem(R.id.submit)
        applyTintedTitle(Color.parseColor("#855BE9"), findItem)
    }

    override fun onViewClick(binding: PhotoCameraBinding, view: View) {
        if (view.id == R.id.iv_photo) {
            startMediaPicker(this)
        }
    }

    override fun onBindingCreated(binding: PhotoCameraBinding, bundle: Bundle?) {

    }

}
