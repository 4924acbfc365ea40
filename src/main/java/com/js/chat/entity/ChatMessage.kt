package com.js.chat.entity

/**
 * As a data class, equals, hashCode and copy use only these constructor fields. They skip retry,
 * uploading and userDetail.
 */
data class ChatMessage(var id: Long = 0,
                       var msgId: Long = 0L, // 如果msgId = 0，表示发送不成功,可能要重发
                       var localId: Long = 0L,
                       var type: Int = 0,
                       var timestamp: Long = 0L,
                       var text: String? = null,
                       var attach: Attach = Attach(),
                       var user: Sender = Sender(),
                       var userId: Long = 0L,
                       var otherId: Long = 0L,
                       var otherName: String = "",
                       var otherHead: String = ""

) {

    var retry = 0
    var uploading = 0
    var userDetail: UserDetail? = null

    fun getUrl(): String? = attach.link

    fun setUrl(str: String?) { attach.url = str }

    fun setThumbUrl(str: String?) { attach.thumbUrl = str }

    fun getWidth(): Int = attach.width

    fun getHeight(): Int = attach.height

    fun isAccostMsg() = type == 9

    fun isCallMsg() = type == 5

    fun isVoiceCall() = attach.isVoiceCall

    fun isMomentMsg() = type == 7

    fun isRedPacketAccostMsg() = type == 11

    fun isServiceMenuMessage() = type == 100

    fun isMissedCall() = attach.isMissedCall

    fun isRemindMsg() = type == 99

    fun isRead() = attach.isRead

    /**
     * This is the same test as fromServer. A msgId of 0 marks a message that was not sent.
     */
    fun isSendSuccess(): Boolean {
        return msgId > 0
    }

    fun getFromId(): Long {
        return user.useridx
    }

    /**
     * Both ids default to 0, so a conversation with default fields counts as from me.
     */
    fun fromMe() = userId == getFromId()

    fun getFromName(): String? {
        return user.nickname
    }

    fun getFromHead(): String? {
        return user.headPic
    }

    fun fromServer() = msgId > 0

    fun voiceStatus(): Int {
        return attach.voiceStatus
    }

    fun markRead() {
        attach.markRead()
    }

    fun wantGiftSuccess(): Boolean {
        return attach.wantGiftSuccess()
    }

    fun markWantGiftSuccess() {
        attach.markWantGiftSuccess()
    }

    // 搭讪消息的实际类型取自附件
    fun getRealType(): Int {
        return if (type == 9) {
            attach.realType
        } else
            type
    }

    // 是否大于5分钟
    fun moreThan5Minute(time: ChatMessage?): Boolean {
        // A null previous message counts as time 0. For example, 400000 minus 0 is more than
        // 300000, so this returns true.
        val cu = timestamp - (time?.timestamp ?: 0)
        return cu > 5 * 60 * 1000
    }

    class Sender(val useridx: Long = 0,
                 val nickname: String? = null,
                 val headPic: String? = null)
}
