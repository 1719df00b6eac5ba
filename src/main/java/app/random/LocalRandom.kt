/*
 * Adapts a java.util.Random supplied by a subclass to Kotlin's Random by drawing bits from its
 * 32-bit ints.
 */
package app.random

import kotlin.random.Random

abstract class LocalRandom : Random() {

    abstract val random: java.util.Random

    /**
     * Keeps the top bitCount bits of a raw int. The mask (-bitCount) shr 31 is all ones for
     * bitCount 1 to 32 and zero for 0, so nextBits(0) returns 0 even though ushr(32) shifts by
     * nothing. For example, bitCount 8 keeps the high byte and gives a value from 0 to 255.
     */
    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    /**
     * Returns the generator's int directly, without the shift and mask that nextBits applies.
     */
    fun nextRawInt(): Int = random.nextInt()
}
