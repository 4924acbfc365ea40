/*
 * Builds a HeaderList from lines read off a TextSource, splitting each line at its first colon
 * after position 0 into name and value.
 */
package app.header

import app.http.HeaderList
import app.io.TextSource

/* Reads header lines until an empty line, within a total length limit */
class HeaderReader(val source: TextSource) {

    /**
     * Reduced by each line's length and passed to readLine as the remaining allowance; it is never
     * reset, so a later readHeaders call continues from what is left.
     */
    private var headerLimit: Long = HEADER_SIZE.toLong()

    internal fun readHeaders(): HeaderList {
        val builder = HeaderList.Builder()

        while (true) {
            val line = source.readLine(headerLimit)
            headerLimit -= line.length.toLong()

            if (line.length == 0) break

            // The search starts at index 1, so a leading colon does not split the line; ":path:x"
            // gives name ":path" and value "x".
            val index = line.indexOf(':', 1)
            var name: String
            var value: String

            when {
                index != -1 -> {
                    name = line.substring(0, index)
                    value = line.substring(index + 1)
                }
                // With a leading colon and no later one, the name is empty; ":abc" gives value
                // "abc".
                line[0] == ':' -> {
                    name = ""
                    value = line.substring(1)
                }
                else -> {
                    // With no colon at all, the whole line becomes the value under an empty name.
                    name = ""
                    value = line
                }
            }

            builder.add(name, value)
        }

        return builder.build()
    }

    companion object {
        /**
         * Maximum total length of all header lines read
         */
        private const val HEADER_SIZE = 262144
    }
}
