/*
 * Reads eight ints from the buffer in declaration order. isUse and isSend stay raw ints rather
 * than booleans.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class BagItemInfo(buffer: ByteReader) {

    val bagId = buffer.readInt() // 道具包id

    val expiryDay= buffer.readInt() // 有效期(天)

    val goodsNum = buffer.readInt() // 物品数量

    val isUse = buffer.readInt() // 是否启用状态

    val configId = buffer.readInt() // 物品配置id

    val goodsId = buffer.readInt() // 物品id

    val sourceId = buffer.readInt() // 来源id

    val isSend = buffer.readInt()
}
