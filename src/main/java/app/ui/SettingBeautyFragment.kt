/*
 * Camera beauty settings screen. onBindingCreated requests the camera permission with code 512.
 * Only a grant carrying that code creates a BeautyView on the overlay container, opens the camera
 * and adds the BeautyDialogFragment panel. Panel changes come back through onBeautyChanged, and
 * the view is released when the fragment view is destroyed.
 */
package app.ui

import android.Manifest
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.beauty.BeautyDialogFragment
import app.beauty.BeautyNode
import app.beauty.BeautyCallback
import app.databinding.OverlayBinding
import app.dialog.InsetsListener
import app.effect.BeautyView
import app.media.PermissionRequester
import com.js.ll.R
import ui.fragment.ToolbarFragment

class SettingBeautyFragment : ToolbarFragment<ViewDataBinding>(), BeautyCallback {

    companion object {
        const val defaultCode = 512
    }

    var beautyView: BeautyView? = null
    /**
     * Assigned in onCreate, which runs before onBindingCreated uses it to request the permission.
     */
    lateinit var permissionHelper: PermissionRequester

    override fun onBeautyChanged(composerNode: BeautyNode) {
        beautyView?.run {
            // Node values are divided by 100, so 50 becomes a level of 0.5. Until the permission
            // is granted beautyView is null and changes are ignored.
            setLevel(composerNode.type, composerNode.value / 100F)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive = true
        darkToolbar = true
        layoutId = R.layout.setting_beauty_fragment
        val permissionCallback = object : PermissionRequester.PermissionCallback {
            override fun onDenied(code: Int) {}

            override fun onGranted(code: Int) {
                if (code == defaultCode) {
                    val binding = binding as OverlayBinding
                    beautyView = BeautyView(activity).apply {
                        listener = PlayerListener(this@SettingBeautyFragment)
                        attach(binding.container)
                        // The camera opens from a task posted to the container rather than inside
                        // the permission callback, so it runs after attach has finished.
                        binding.container.post {
                            beautyView?.openCamera()
                        }
                    }
                    // Adds the beauty panel to the content container
                    childFragmentManager.beginTransaction()
                        .add(R.id.fl_content, BeautyDialogFragment())
                        .commit()
                }
            }
        }
        permissionHelper = PermissionRequester(this, permissionCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls release only if a beauty view was created, each time the fragment's view is torn
        // down.
        beautyView?.release()
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as OverlayBinding
        permissionHelper.requestPermissions(
            getString(R.string.setting_beauty_camera_permission_desc),
            defaultCode, arrayOf(Manifest.permission.CAMERA),
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, InsetsListener(binding, 1))
    }
}
