/*
 * Sends the gift transfer over the socket only when the pressed button is -1, the value of
 * DialogInterface.BUTTON_POSITIVE.
 */
package app.core

import com.js.chat.entity.GiftMessage
import app.socket.SocketClient

/**
 * 赠送礼物
 */
class SendGiftAction(private val giftRequest: GiftMessage) : (Int) -> Unit {

    override fun invoke(which: Int) {
        if (which == -1) {
            SocketClient.sendTransfer(giftRequest.toIdx, giftRequest.giftID, giftRequest.giftNum, 1)
        }
    }
}
