/*
 * Reads a single long from the buffer at construction into otherId.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class OtherUserId(buffer: ByteReader) {
    // 对方的useridx
    val otherId = buffer.readLong()
}
