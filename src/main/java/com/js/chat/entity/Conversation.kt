/*
 * Immutable conversation row with two mutable parts: the pin flag top and the attach. setTop and
 * cancelTop switch top between 1 and 0.
 */
package com.js.chat.entity

class Conversation(
    val otherId: Long,
    val otherHead: String,
    val otherName: String,
    val userId: Long,
    val fromId: Long,
    val content: String? = null,
    val type: Int,
    val unreadCount: Int,
    val timestamp: Long,
    var attach: Attach = Attach(),
    var top: Int = 0
) {

    fun cancelTop() {
        top = 0
    }

    fun getRealType(): Int {
        // For type 9 the attach's realType is reported instead, e.g. type 9 with realType 3 gives
        // 3.
        return if (type == 9) attach.realType else type
    }

    val isSystemNotify: Boolean
        get() = otherId == 10000L

    val isVoiceCall: Boolean get() = attach.isVoiceCall

    fun setTop() {
        top = 1
    }

}
