package text

import java.nio.charset.Charset

/** The charset of the socket's fixed-width strings; ByteReader decodes them with the platform's UTF-8. */
object CharsetHolder {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
