/*
 * Represents a closed UInt range with step 1 whose start and endInclusive read the progression's
 * first and last, so membership, emptiness and equality reduce to plain comparisons.
 */
package ranges

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
internal class UIntRange(start: UInt, endInclusive: UInt) : UIntProgression(start, endInclusive, 1), ClosedRange<UInt>, OpenEndRange<UInt> {
    override val start: UInt get() = first
    override val endInclusive: UInt get() = last

    @Deprecated("Can throw an exception when it's impossible to represent the value with UInt type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    @SinceKotlin("1.7")
    @ExperimentalStdlibApi
    override val endExclusive: UInt
        get() {
            // last + 1u would wrap MAX_VALUE around to 0, below start, so this case is refused;
            // 3u..7u returns 8u.
            if (last == UInt.MAX_VALUE) {
                throw IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            }
            return last + 1u
        }

    /**
     * Compares the bounds instead of stepping, which is exact because every value between first
     * and last belongs to a step-1 range; an empty range such as 5u..2u contains nothing.
     */
    override fun contains(value: UInt): Boolean = first <= value && value <= last

    /**
     * Checks this range instance is equal to the other object.
     *
     * This instance is equal to the [other] object only if `other` is a [UIntRange]
     * and the range has the same [start] and [endInclusive] values
     * or this range [isEmpty] and `other` is also empty.
     */
    override fun equals(other: Any?): Boolean {
        return other is UIntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    /**
     * If the range is empty, returns the precomputed hash code of an empty range.
     * Otherwise, computes a hash code using its [start] and [endInclusive] values.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    /**
     * EMPTY uses MAX_VALUE..MIN_VALUE, so first > last holds and isEmpty is true, and equals
     * treats it as equal to any other empty range.
     */
    companion object {
        /** An empty range of values of type UInt. */
        @Suppress("DEPRECATION_ERROR", "EXPERIMENTAL_API_USAGE_ERROR")
        val EMPTY: UIntRange = UIntRange(UInt.MAX_VALUE, UInt.MIN_VALUE)
    }
}
