/*
 * Steps from first toward last and stops after returning the value equal to last; if step points
 * away from last, hasNext starts false.
 */
package app.range

import kotlin.collections.IntIterator as IntIteratorBase
import java.util.NoSuchElementException

class IntRangeIterator(first: Int, last: Int, private val step: Int) : IntIteratorBase() {
    private val end = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Stopping depends on stepping landing exactly on end; for 1 to 7 with step 3 it returns
        // 1, 4, 7 and then ends.
        if (value == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
