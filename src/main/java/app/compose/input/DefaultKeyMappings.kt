/*
 * Maps Alt and Shift+Alt arrow keys to navigation commands, with Shift choosing the selecting
 * variants. Left and right move by line, while up and down go to HOME and END. Every other event,
 * and any Alt combination with another key, falls through to the library's key mapping.
 */
package app.compose.input

import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.KeyMappingKt
import androidx.compose.ui.input.key.a_2

/**
 * Provides default mappings of key combos to actions.
 */
internal object DefaultKeyMappings {
    /**
     * Alt-based line and document navigation, falling back to the library's key mapping.
     */
    val defaultMapping = KeyCommandMapper { event ->
        when {
            // Shift+Alt must be tested before plain Alt, because the Alt branch would also match
            // and lose the selection.
            event.isShiftPressed && event.isAltPressed -> {
                when (a_2.a(event.keyCode)) {
                    KeyCodes.leftKey -> KeyCommand.SELECT_LINE_LEFT
                    KeyCodes.rightKey -> KeyCommand.SELECT_LINE_RIGHT
                    KeyCodes.upKey -> KeyCommand.SELECT_HOME
                    KeyCodes.downKey -> KeyCommand.SELECT_END
                    else -> null
                }
            }

            event.isAltPressed -> {
                // Any other key held with Alt yields null here, so the library mapping decides.
                when (a_2.a(event.keyCode)) {
                    KeyCodes.leftKey -> KeyCommand.LINE_LEFT
                    KeyCodes.rightKey -> KeyCommand.LINE_RIGHT
                    KeyCodes.upKey -> KeyCommand.HOME
                    KeyCodes.downKey -> KeyCommand.END
                    else -> null
                }
            }

            else -> null
        } ?: KeyMappingKt.a.a(event)
    }
}
