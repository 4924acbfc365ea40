/*
 * Reads four doubles, then four strings sized 32, 64, 256 and 256, strictly in field order.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class ProviderInfo(byteReader: ByteReader) {
    val videoPrice = byteReader.readDouble()
    val voicePrice = byteReader.readDouble()
    val longitude = byteReader.readDouble()
    val latitude = byteReader.readDouble()
    val city = byteReader.readString(32)
    val name = byteReader.readString(64)
    val head = byteReader.readString(256)
    val remind = byteReader.readString(256)
}
