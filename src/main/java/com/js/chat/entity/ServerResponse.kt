/*
 * Holds a result code, a message and a local id.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class ServerResponse(
        val code: Int,
        val message: String,
        val localId: Long = 0
) {
    companion object {
        fun init(buffer: ByteReader): ServerResponse {
            val code = buffer.readInt()
            // The message is length-prefixed: an int is read first and passed to readString as the
            // length.
            val message = buffer.readString(buffer.readInt())
            val localId = buffer.readLong()
            return ServerResponse(code, message, localId)
        }
    }
}
