/*
 * Reads an int code and a long user index, then two strings sized 33 and 256, in order.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class WebTokenResult(byteReader: ByteReader) {
    val code = byteReader.readInt()
    val userIdx = byteReader.readLong()
    val webToken = byteReader.readString(33)
    val content = byteReader.readString(256)
}
