/*
 * Reads two ints from the buffer in order: bagId, then goodsNum.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class BagGoodsCount(buffer: ByteReader) {
    // 背包id
    val bagId = buffer.readInt()

    // 物品数量
    val goodsNum = buffer.readInt()
}
