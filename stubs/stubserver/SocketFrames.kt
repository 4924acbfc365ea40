/* Part of the stand-in server (see StubServer): the binary frames of the socket, read and written. */
package stubserver

import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A frame is little-endian: int length (16 + payload), int channel, int 0, int command, then the payload.
 * Channel 0 carries the account commands (1xxx), channel 6 the chat and call commands (31xxxx, 32xxxx).
 */
object SocketFrames {
    const val HEADER = 16

    fun channelOf(code: Int) = if (code < 10000) 0 else 6

    /** The command and payload of a frame the app sent; null when it is shorter than a header. */
    fun decode(bytes: ByteString): Pair<Int, FrameReader>? {
        if (bytes.size < HEADER) return null
        val buffer = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
        val code = buffer.getInt(12)
        buffer.position(HEADER)
        return code to FrameReader(buffer)
    }
}

/** Reads a payload in the app's layout; past the end it gives 0 and "" as the app's ByteReader does. */
class FrameReader(private val buffer: ByteBuffer) {
    fun int(): Int = if (buffer.remaining() >= 4) buffer.int else 0.also { skip(4) }
    fun long(): Long = if (buffer.remaining() >= 8) buffer.long else 0L.also { skip(8) }
    fun skip(count: Int) {
        buffer.position(minOf(buffer.limit(), buffer.position() + count))
    }

    /** A fixed-width field of [width] bytes: the text up to its first zero byte. */
    fun string(width: Int = buffer.remaining()): String {
        val bytes = ByteArray(minOf(width, buffer.remaining()))
        buffer.get(bytes)
        skip(width - bytes.size)
        val end = bytes.indexOf(0).let { if (it < 0) bytes.size else it }
        return String(bytes, 0, end, Charsets.UTF_8).trim()
    }
}

/** Writes a payload in the app's layout and wraps it in a frame. */
class FrameWriter {
    private val out = ByteArrayOutputStream()
    private val scratch = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)

    fun int(value: Int) = apply { out.write(scratch.clear().putInt(value).array(), 0, 4) }
    fun long(value: Long) = apply { out.write(scratch.clear().putLong(value).array(), 0, 8) }
    fun double(value: Double) = apply { out.write(scratch.clear().putDouble(value).array(), 0, 8) }
    fun zeros(count: Int) = apply { out.write(ByteArray(count)) }

    /** [value] in a field of [width] bytes, cut or padded with zeros. */
    fun string(value: String?, width: Int) = apply {
        val bytes = (value ?: "").toByteArray(Charsets.UTF_8)
        out.write(bytes, 0, minOf(bytes.size, width))
        zeros(width - minOf(bytes.size, width))
    }

    /** Text that runs to the end of the payload, with a closing zero byte. */
    fun text(value: String) = apply { out.write(value.toByteArray(Charsets.UTF_8)); zeros(1) }

    /** Text led by its length, the closing zero byte counted. */
    fun sizedText(value: String) = apply {
        val bytes = value.toByteArray(Charsets.UTF_8)
        int(bytes.size + 1)
        out.write(bytes)
        zeros(1)
    }

    fun frame(code: Int): ByteString {
        val payload = out.toByteArray()
        val header = ByteBuffer.allocate(SocketFrames.HEADER).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(SocketFrames.HEADER + payload.size).putInt(SocketFrames.channelOf(code)).putInt(0).putInt(code)
        return (header.array() + payload).toByteString()
    }
}
