/*
 * Holds one chat message. Its type code sets the kind: 5 is a call, 7 a moment, 9 an accost, 11 a
 * red-packet accost, 99 a remind and 100 a service menu. Media, call and read state live in
 * attach, and sender data lives in user. Most getters only read through to those two objects, so
 * changing a message's media or read state means changing attach. Sending state comes from msgId
 * alone: any positive id counts as both sent and from the server.
 */
package com.js.chat.entity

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

    // Callers read and write these as properties.
    var url: String?
        get() = attach.link
        set(str) { attach.url = str }

    var thumbUrl: String?
        get() = attach.thumbUrl
        set(str) { attach.thumbUrl = str }

    val width: Int get() = attach.width

    val height: Int get() = attach.height

    val isAccostMsg: Boolean get() = type == 9

    val isCallMsg: Boolean get() = type == 5

    val isVoiceCall: Boolean get() = attach.isVoiceCall

    val isMomentMsg: Boolean get() = type == 7

    /**
     * The getter is renamed on the JVM because its default name, isRedPacketAccostMsg, would clash
     * with the function of the same name below.
     */
    val isRedPacketAccostMsg: Boolean @JvmName("redPacketAccostMsg") get() = type == 11

    fun isRedPacketAccostMsg() = isRedPacketAccostMsg

    fun isServiceMenuMessage() = type == 100

    val isMissedCall: Boolean get() = attach.isMissedCall

    fun isRemindMsg() = type == 99

    val isRead: Boolean get() = attach.isRead

    /**
     * An msgId of zero or below counts as not sent.
     */
    val isSendSuccess: Boolean
        get() = msgId > 0

    val fromId: Long
        get() = user.useridx

    fun fromMe() = userId == fromId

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
    val realType: Int
        get() = if (type == 9) {
            attach.realType
        } else
            type

    // 是否大于5分钟
    fun moreThan5Minute(time: ChatMessage?): Boolean {
        // A null previous message counts as timestamp 0, so any timestamp above 300000 gives true.
        // A message sent 301000 ms after the other one gives true, while exactly 300000 ms does
        // not.
        val cu = timestamp - (time?.timestamp ?: 0)
        return cu > 5 * 60 * 1000
    }

    class Sender(val useridx: Long = 0,
                 val nickname: String? = null,
                 val headPic: String? = null)
}
