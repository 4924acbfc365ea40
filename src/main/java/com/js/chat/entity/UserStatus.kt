/*
 * Reads a long user id, then an int status, in that order.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class UserStatus(byteReader: ByteReader) {
    val userId = byteReader.readLong()
    val status = byteReader.readInt()
}
