package util.bytes

/** Reads the eight bytes at [position] as a little-endian long, the byte order of the socket frames. */
fun readLongAt(position: Int, byteArray: ByteArray): Long {
    var value = 0L
    for (i in 7 downTo 0) {
        value = (value shl 8) or (byteArray[position + i].toLong() and 0xff)
    }
    return value
}
