/*
 * Reads a byte array through a cursor that every read or skip advances by its width or requested
 * length, even when too few bytes remain. remainingBuffer copies the unread tail into a new reader
 * that starts at zero, so a payload can be parsed apart from its header.
 */
package util.bytes

class ByteReader(private val byteArray: ByteArray) {
    private var position = 0

    fun readLong(): Long = readLongAt(position, byteArray).also { position += 8 }
    /**
     * Bytes 01 02 00 00 at the cursor give 1 + 2·256 = 513. The cursor moves four bytes either
     * way.
     */
    fun readInt(): Int {
        var value = 0
        // little-endian; 0 when fewer than four bytes remain
        if (position + 3 < byteArray.size) {
            value = (byteArray[position].toInt() and 0xff) or
                    ((byteArray[position + 1].toInt() and 0xff) shl 8) or
                    ((byteArray[position + 2].toInt() and 0xff) shl 16) or
                    ((byteArray[position + 3].toInt() and 0xff) shl 24)
        }
        skipInt()
        return value
    }

    fun skip(number: Int) {
        position += number
    }

    fun skipInt() {
        position += 4
    }

    /**
     * Defaults to all unread bytes. The text ends at the first zero byte and is trimmed, and
     * lengths that run past the array give an empty string.
     */
    fun readString(charNumber: Int = byteArray.size - position): String {
        val result = readString(byteArray, position, charNumber)
        position += charNumber
        return result
    }

    private fun readString(byteArray: ByteArray, pos: Int, max: Int): String {
        if (byteArray.isEmpty() || byteArray.size < pos || byteArray.size < pos + max) {
            return ""
        }
        var len = max
        // stop at the first zero byte
        for (i in pos until pos + max) {
            if (byteArray[i].toInt() == 0) {
                len = i - pos
                break
            }
        }
        return String(byteArray, pos, len).trim()
    }

    fun readDouble(): Double =
        Double.fromBits(readLongAt(position, byteArray)).also { position += 8 }

    fun remainingBuffer(): ByteReader {
        val ands = ByteArray(byteArray.size - position)
        System.arraycopy(byteArray, position, ands, 0, ands.size)
        return ByteReader(ands)
    }

    fun size(): Int = byteArray.size
}
