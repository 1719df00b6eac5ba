/*
 * Holds the raw haptic constant used for text handle moves.
 */
package haptics

internal object HapticConstants {
    val TEXT_HANDLE_MOVE: Int = 9
}
