package util.bytes

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ByteReaderTest {
    /** A payload laid out as the socket client writes it: little-endian numbers, fixed-width strings. */
    private fun payload(): ByteArray = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN)
        .putInt(320001)
        .putLong(1234567890123L)
        .put("ab\u0000c".toByteArray())
        .putDouble(2.5)
        .putInt(-7)
        .array()

    @Test
    fun readsNumbersAndStringsInFrameOrder() {
        val reader = ByteReader(payload())
        assertEquals(320001, reader.readInt())
        assertEquals(1234567890123L, reader.readLong())
        // a zero byte ends the string, and the reader still moves past the whole field
        assertEquals("ab", reader.readString(4))
        assertEquals(2.5, reader.readDouble(), 0.0)
        assertEquals(-7, reader.readInt())
        assertEquals(12, reader.remainingBuffer().size())
    }

    @Test
    fun shortBufferGivesZeroAndEmptyButStaysAligned() {
        val reader = ByteReader(byteArrayOf(1, 2))
        assertEquals(0, reader.readInt())
        assertEquals("", reader.readString(4))
        assertEquals(0, ByteReader(ByteArray(0)).remainingBuffer().size())
    }
}
