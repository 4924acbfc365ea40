/*
 * Explains why a call needs the microphone or camera and, once the user confirms, requests that
 * permission through PermissionRequester. On a grant for request code 514 or 515 it passes the
 * userId, type, freeCall and discount arguments to SocketClient.sendCallDiscount and closes; a
 * denial just closes. The type argument picks both the explanation text shown in bindView and the
 * permission requested in onClick.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingDialog
import app.databinding.DialogBinding
import app.media.PermissionRequester
import app.socket.SocketClient
import app.util.DpUtil
import app.util.intArgument
import app.util.longArgument
import com.js.ll.R

class CallPermissionTipDialog : BaseBindingDialog() {

    private lateinit var permissionHelper: PermissionRequester
    /**
     * These Int arguments fall back to 0 when missing, so a missing type takes the camera path.
     */
    private val callType: Int by intArgument(0, this, "type")
    private val freeCall: Int by intArgument(0, this, "freeCall")
    private val discount: Int by intArgument(0, this, "discount")
    /**
     * Target user of the call placed once permission is granted.
     */
    private val userId: Long by longArgument(this, "userId")

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> dismissAllowingStateLoss()
            R.id.tv_ok -> {
                if (callType == 1) {
                    permissionHelper.requestAudioPermission(getString(R.string.call_voice_permission_explanation))
                } else {
                    permissionHelper.requestCameraPermission(getString(R.string.call_permission_explanation))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layoutId = R.layout.call_permission_tip_df
        bindClickIds(R.id.tv_cancel, R.id.tv_ok)
        // Created in onCreate so the requester exists before onClick can use it; a grant with any
        // other request code leaves the dialog open.
        permissionHelper = PermissionRequester(this, object : PermissionRequester.PermissionCallback {

            override fun onDenied(requestCode: Int) {
                // Without the permission the tip has done its job and closes.
                dismissAllowingStateLoss()
            }

            override fun onGranted(requestCode: Int) {
                // 514 and 515 are the request codes of the audio and camera permission requests
                if (requestCode == 514 || requestCode == 515) {
                    SocketClient.sendCallDiscount(userId, callType, freeCall, discount)
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Width is 305 dp converted to pixels and height wraps content; this runs in onStart, once
        // the dialog window exists.
        window?.setLayout(DpUtil.dpToPx(305f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bindView(vdb: ViewDataBinding, savedInstanceState: Bundle?) {
        val binding = vdb as DialogBinding
        // Type 1 shows the voice explanation. Any other value shows the camera one.
        val contentResId = if (callType != 1) R.string.call_permission_explanation
        else R.string.call_voice_permission_explanation
        binding.content.setText(contentResId)
    }
}
