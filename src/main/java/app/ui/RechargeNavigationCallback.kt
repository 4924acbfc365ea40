/*
 * On a recharge click, opens the web page from the config's rechargePage entry, which is null when
 * that entry is missing.
 */
package app.ui

import app.core.AppConfig
import app.dialog.GiftDialog
import app.fragment.openWebPage

class RechargeNavigationCallback(private val host: ConversationFragment) : GiftDialog.RechargeDialogListener {
    override fun onRechargeClick() {
        val url = AppConfig.configs.get("rechargePage") as String?
        openWebPage(host, url)
    }
}
