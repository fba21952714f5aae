/*
 * Walks an unsigned progression by adding the step converted to ULong, so a negative step wraps
 * around and subtracts: step -3 from 9uL yields 9, 6, 3, 0. It stops only on reaching last
 * exactly, and if the progression is empty the first next() throws.
 */
package ranges

import java.util.NoSuchElementException

/** Helper class for implementing iterators over unsigned progressions. */
@PublishedApi
@SinceKotlin("1.3")
internal class ULongProgressionIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step = step.toULong()
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
