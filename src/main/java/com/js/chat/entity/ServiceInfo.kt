/*
 * Reads a result int and fixed-length name (64), icon (256) and description (256) strings.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class ServiceInfo(buffer: ByteReader) {

    val ret = buffer.readInt()
    val name = buffer.readString(64)
    val icon = buffer.readString(256)
    val desc = buffer.readString(256)
}
