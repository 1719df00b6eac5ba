/*
 * Maps HapticFeedbackType values to Android haptic constants and plays them on the wrapped view;
 * any other type returns without feedback.
 */
package haptics

import android.view.HapticFeedbackConstants
import android.view.View

class AndroidHapticFeedback(val view: View) : HapticFeedback {

    override fun performHaptic(hapticFeedbackType: HapticFeedbackType) {
        val id = when (hapticFeedbackType) {
            HapticFeedbackType.LongPress -> HapticFeedbackConstants.LONG_PRESS
            HapticFeedbackType.TextHandleMove -> HapticConstants.TEXT_HANDLE_MOVE
            else -> return
        }
        view.performHapticFeedback(id)
    }
}
