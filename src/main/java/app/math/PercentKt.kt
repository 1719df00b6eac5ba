package app.math

import kotlin.math.roundToInt

/** A share already scaled to 0..100, rounded to the nearest whole percent. */
fun Double.toPercentInt(): Int = roundToInt()
