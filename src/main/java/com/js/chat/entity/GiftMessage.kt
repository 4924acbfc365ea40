/*
 * Reads the fields in declaration order: a string through readString(256), then two longs, then
 * three ints.
 */
package com.js.chat.entity

import util.bytes.ByteReader

/**
 * 礼物消息体
 */
class GiftMessage(buffer: ByteReader) {
    val message: String = buffer.readString(256)
    //发送方
    val fromIdx: Long = buffer.readLong()
    //接收方
    val toIdx: Long = buffer.readLong()
    //礼物id
    val giftID: Int = buffer.readInt()
    //礼物数量
    val giftNum: Int = buffer.readInt()
    val nAck: Int = buffer.readInt()
}
