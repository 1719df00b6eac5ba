package app.random

import kotlin.random.Random

abstract class LocalRandom : Random() {

    abstract val random: java.util.Random

    /**
     * Reads straight from the subclass's java.util.Random, bypassing Kotlin Random's own methods.
     */
    fun nextRawInt(): Int = random.nextInt()
}
