package app.compose.input

import androidx.compose.foundation.text.a_2
import focus.FocusTarget
import platform.KeyboardController

/**
 * Holds the keyboard actions together with the keyboard controller and focus
 * they can work with.
 */
internal class KeyboardActionsState(
    val keyboardController: KeyboardController
) : KeyboardActionsScope {
    /**
     * Keyboard actions the user has set.
     */
    lateinit var keyboardActions: a_2

    /**
     * The [FocusTarget] attached to this element.
     */
    var focusRequester: FocusTarget? = null
}
