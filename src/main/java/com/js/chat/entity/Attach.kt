/*
 * Holds one chat message attachment, with defaults so callers pass only the fields that apply.
 * Status bits live in the mutable flag and are read and set through the private isSet and set.
 * link and realType are recomputed from the current fields on each access.
 */
package com.js.chat.entity

data class Attach(

    var url: String? = null,

    var thumbUrl: String? = null,

    var fileSize: Long = 0,

    val width: Int = 0,

    val height: Int = 0,

    val sec: Int = 0,

    var voiceStatus: Int = 0,

    val giftId: Int = 0,

    val giftNum: Int = 0,

    val gralCash: Double = 0.0,

    val intimacy: Double = 0.0,

    var flag: Int = 0,

    val momentId: Int = 0,

    val accostType: Int = -1,

    val expire: Int = 0,

    var uptimeMillis: Long = 0,

    val android: String = ""
) {

    /**
     * Uses thumbUrl when it has non-blank text; otherwise falls back to url, which may itself be
     * null.
     */
    val link: String?
        get() = if (!thumbUrl.isNullOrBlank()) thumbUrl else url

    /**
     * The cases are checked in order, so giftId 5 with sec 10 yields 9, and a blank but non-empty
     * url still yields 1.
     */
    val realType: Int
        get() = when {
            giftId > 0 -> 9
            sec > 0 -> 3
            link?.isNotEmpty() == true -> 1
            else -> 0
        }

    /**
     * 是否是未接来电
     */
    val isMissedCall: Boolean
        get() = isSet(65536)

    /**
     * 消息是否已读
     */
    val isRead: Boolean
        get() = isSet(1)

    /**
     * 是否为语音通话
     */
    val isVoiceCall: Boolean
        get() = isSet(131072)

    fun markRead() {
        set(1)
    }

    fun markWantGiftSuccess() {
        set(2)
    }

    fun wantGiftSuccess(): Boolean {
        return isSet(2)
    }

    /**
     * The infix and binds tighter than !=, so this evaluates as (flag and this.flag) != 0.
     */
    private fun isSet(flag: Int): Boolean = flag and this.flag != 0

    private fun set(flag: Int) {
        this.flag = this.flag or flag
    }

    private fun unSet(flag: Int) {
        this.flag = this.flag and flag.inv()
    }

    override fun toString(): String =
        "Attach(url=$url, thumbUrl=$thumbUrl, fileSize=$fileSize, width=$width, height=$height, sec=$sec, " +
            "voiceStatus=$voiceStatus, giftId=$giftId, giftNum=$giftNum, gralCash=$gralCash, intimacy=$intimacy, " +
            "flag=$flag, momentId=$momentId, accostType=$accostType, expire=$expire, uptimeMillis=$uptimeMillis, " +
            "android=$android)"
}
