/*
 * Models an unsigned progression whose last element is computed up front, so iteration can stop
 * exactly on it.
 */
package ranges

/**
 * A progression of UInt values from [first] to [last] by [step]; [last] is the last value the steps reach
 * (for step 1, the end itself). Iterated by [UIntProgressionIterator].
 */
internal open class UIntProgression internal constructor(start: UInt, endInclusive: UInt, val step: Int) : Iterable<UInt> {
    val first: UInt = start

    val last: UInt = when {
        // For example, start 1, end 11, step 3 gives 11 - (10 % 3) = 10, so the values are 1, 4,
        // 7, 10. When start is at or past the end, last is the end itself.
        step > 0 -> if (start >= endInclusive) endInclusive else endInclusive - (endInclusive - start) % step.toUInt()
        else -> if (start <= endInclusive) endInclusive else endInclusive + (start - endInclusive) % (-step).toUInt()
    }

    override fun iterator(): Iterator<UInt> = UIntProgressionIterator(first, last, step)
}
