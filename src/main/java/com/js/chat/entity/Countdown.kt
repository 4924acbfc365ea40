/*
 * Reads a single int countdown value from a ByteReader at construction.
 */
package com.js.chat.entity

import util.bytes.ByteReader

class Countdown(buffer: ByteReader) {

    val countdown: Int = buffer.readInt()

}
