/*
 * Offers an app update whose AppUpdateInfo fields newInstance packs into the arguments that the
 * delegates below read back. Pressing update starts an APK download through ApkUpdater; with
 * force_update 1 the dialog stays up and a non-cancelable DownloadingDialog is stacked on it,
 * otherwise a toast appears and the dialog closes. The close icon is hidden for forced updates,
 * and the back key and outside touches never close the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingDialog
import app.databinding.UpdateDialogBaseBinding
import app.launcher.ToastUtil
import app.util.argumentOrDefault
import app.util.intArgument
import app.util.stringArgument
import com.js.ll.R
import com.js.chat.entity.ApkUpdater
import com.js.chat.entity.AppUpdateInfo

class UpdateDialog : BaseBindingDialog() {

    companion object Factory {

        private const val defaultFlag = 0

        fun newInstance(update: AppUpdateInfo): UpdateDialog {
            val dialog = UpdateDialog()
            val args = Bundle()
            args.putInt("force_update", update.isForceUpdate)
            args.putString("update_url", update.updateUrl)
            args.putString("update_info", update.updateInfo)
            dialog.arguments = args
            return dialog
        }
    }

    private val updateUrl: String by stringArgument(this, "update_url")
    /**
     * A missing force_update reads as 0, the optional update.
     */
    private val forceUpdate: Int by intArgument(defaultFlag, this, "force_update")
    /**
     * update_info may be absent; the description then gets null and shows no text.
     */
    private val updateInfo: String? by argumentOrDefault<String?>(this, "update_info", null)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismissAllowingStateLoss()
            R.id.bt_update -> {
                ApkUpdater().startDownload(context, updateUrl, getString(R.string.app_name), "Lelian.apk")
                // Only the value 1 counts as forced; DownloadingDialog goes into the child
                // fragment manager, so it is shown over this dialog.
                if (forceUpdate == 1) {
                    DownloadingDialog().showDialog(childFragmentManager, false)
                } else {
                    ToastUtil.showToast(R.string.download_tip, false)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.update_df
        isCancelable = false
        addClickViewIds(R.id.iv_close, R.id.bt_update)
    }

    override fun bindView(vdb: ViewDataBinding, savedInstanceState: Bundle?) {
        val binding = vdb as UpdateDialogBaseBinding
        binding.closeIcon.visibility = if (forceUpdate == 1) View.GONE else View.VISIBLE
        binding.descriptionView.text = updateInfo
    }
}
