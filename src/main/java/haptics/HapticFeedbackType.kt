/*
 * Inline wrapper around an Int haptic type; the two known kinds are built on each access, and
 * toString names them or reports Invalid for any other value.
 */
package haptics

import kotlin.jvm.JvmInline

@JvmInline
value class HapticFeedbackType(val value: Int) {
    companion object {
        val LongPress: HapticFeedbackType
            get() = HapticFeedbackType(0)

        val TextHandleMove: HapticFeedbackType
            get() = HapticFeedbackType(HapticConstants.TEXT_HANDLE_MOVE)
    }

    override fun toString(): String {
        return when (value) {
            LongPress.value -> "LongPress"
            TextHandleMove.value -> "TextHandleMove"
            else -> "Invalid"
        }
    }
}
