/*
 * JUnit tests for UIntRange, ULongProgressionIterator and UIntProgressionIterator. They cover
 * inclusive membership at both ends, emptiness when the first element is past the last, and
 * equality and hash that treat every empty range as one. They also check iterators that stop
 * exactly at the last element, even at the type's maximum, and then throw NoSuchElementException.
 */
package ranges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RangesTest {
    @Test
    fun uIntRangeContainsIsEmptyAndToString() {
        val r = UIntRange(2u, 5u)
        assertTrue(2u in r && 5u in r)
        assertFalse(1u in r || 6u in r)
        assertFalse(r.isEmpty())
        // 5u..2u is empty because the first element exceeds the last.
        assertTrue(UIntRange(5u, 2u).isEmpty())
        assertEquals("2..5", r.toString())
        assertEquals(listOf(2u, 3u, 4u, 5u), r.toList())
    }

    @Test
    fun emptyRangesAreEqualWithOneHashCode() {
        // Any empty range equals EMPTY, whatever its bounds.
        assertEquals(UIntRange.EMPTY, UIntRange(5u, 2u))
        assertEquals(UIntRange(9u, 1u), UIntRange(5u, 2u))
        assertEquals(UIntRange(9u, 1u).hashCode(), UIntRange(5u, 2u).hashCode())
        assertEquals(UIntRange(1u, 3u), UIntRange(1u, 3u))
        assertEquals(UIntRange(1u, 3u).hashCode(), UIntRange(1u, 3u).hashCode())
        assertNotEquals(UIntRange(1u, 3u), UIntRange(1u, 4u))
        assertNotEquals(UIntRange(1u, 3u), UIntRange.EMPTY)
    }

    @Test
    fun iteratorsStopAtLastAndThrowPastIt() {
        // Ends at UInt.MAX_VALUE, where stepping past the last element would wrap to 0, so hasNext
        // must turn false after two elements.
        val top = UIntRange(UInt.MAX_VALUE - 1u, UInt.MAX_VALUE).iterator()
        assertEquals(listOf(UInt.MAX_VALUE - 1u, UInt.MAX_VALUE), listOf(top.next(), top.next()))
        assertFalse(top.hasNext())
        assertThrows(NoSuchElementException::class.java) { top.next() }

        // Step -2 from ULong.MAX_VALUE down to MAX-4 yields exactly three elements.
        val down = ULongProgressionIterator(ULong.MAX_VALUE, ULong.MAX_VALUE - 4uL, -2L)
        assertEquals(listOf(ULong.MAX_VALUE, ULong.MAX_VALUE - 2uL, ULong.MAX_VALUE - 4uL), down.asSequence().toList())
        assertThrows(NoSuchElementException::class.java) { down.next() }

        // With a positive step and a first element past the last, the iterator yields nothing.
        val empty = ULongProgressionIterator(2uL, 1uL, 1L)
        assertFalse(empty.hasNext())
        assertThrows(NoSuchElementException::class.java) { empty.next() }
        // With a negative step and a first element below the last, it also yields nothing.
        assertFalse(UIntProgressionIterator(1u, 2u, -1).hasNext())
    }
}
