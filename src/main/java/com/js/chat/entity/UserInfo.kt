/*
 * Parses a user record from a ByteReader and stores the parsed id in UserSession. Initializers run
 * top to bottom, so each property reads the next field in the sender's layout; moving or removing
 * one shifts every later field.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class UserInfo(buffer: ByteReader) {
    val id = buffer.readLong()
    val nickname = buffer.readString(64)
    val photo = buffer.readString(200)
    val sign = buffer.readString(128)
    val birthday = buffer.readString(32)
    val gender = buffer.readInt()
    val telNum = buffer.readLong()
    val fansNum = buffer.readInt()
    val followNum = buffer.readInt()
    val visitorNum = buffer.readInt()
    val charmLevel = buffer.readInt()
    val wealthLevel = buffer.readInt()
    val vipLevel = buffer.readInt()
    val liveCash = buffer.readDouble()
    val liveGralCash = buffer.readDouble()
    val webToken = buffer.readString(33)
    val agoraId = buffer.readString(67)
    val infoComplete = buffer.readInt()
    val notDisturb = buffer.readInt()
    val vipExpireDay = buffer.readInt()
    val hide = buffer.readInt()
    val eachFollowNum = buffer.readInt()
    /**
     * Only an int of exactly 1 counts as true; 0, 2 or any other value gives false.
     */
    val checking = buffer.readInt() == 1
    val completeAllInfo = buffer.readInt() == 1 //是否完整完善所有信息

    /**
     * Read before init assigns UserSession.id, so it reflects the login state before this parse.
     */
    val isReconnection = UserSession.isLogin

    init {
        UserSession.id = id
    }
}
