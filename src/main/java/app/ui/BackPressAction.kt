/*
 * Back press in a call: a non-idle gift animation is reset; otherwise, if the call is connected,
 * hang-up confirmation is requested.
 */
package app.ui

import app.fragment.findFragmentByClass

class BackPressAction(val fragment: CallFragment) : () -> Unit {
    override fun invoke() {
        val giftFragment =
            fragment.findFragmentByClass(GiftAnimFragment::class) as GiftAnimFragment?
        if (giftFragment != null && !giftFragment.isIdle) {
            giftFragment.resetPlayback()
        } else if (call.CallManager.callConnected) {
            fragment.confirmHangup()
        }
    }
}
