/*
 * Reads a long user id, then a double intimacy value.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class IntimacyInfo(byteReader: ByteReader) {
    val userId = byteReader.readLong()
    val intimacy = byteReader.readDouble()
}
