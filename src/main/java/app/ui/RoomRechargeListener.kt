/*
 * When recharge is tapped in the gift dialog, opens the configured roomRecharge URL in a dialog
 * over the call screen, then dismisses the gift dialog.
 */
package app.ui

import app.core.AppConfig
import app.dialog.GiftDialog
import app.fragment.showUrlDialog

class RoomRechargeListener(
    private val host: CallFragment,
    private val dialog: GiftDialog
) : GiftDialog.RechargeDialogListener {
    override fun onRechargeClick() {
        showUrlDialog(host, AppConfig.configMap["roomRecharge"] as String?)
        dialog.dismiss()
    }
}
