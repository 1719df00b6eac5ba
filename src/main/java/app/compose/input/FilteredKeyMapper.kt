/*
 * Turns a key event into a text-editing command in three tiers. Events the supplied filter accepts
 * map to clipboard, select-all, undo and redo. Ctrl combinations it rejects map to nothing. All
 * remaining events map to cursor movement, selection and editing keys, with Shift choosing the
 * selecting variants. A null result means the event carries no command.
 */
package app.compose.input

import android.view.KeyEvent
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.ui.input.key.a_2
import keyinput.KeyEvents
import keyinput.WrappedKeyEvent

internal class FilteredKeyMapper(private val filter: (WrappedKeyEvent) -> Boolean) :
    KeyCommandMapper {
    override fun map(event: KeyEvent): KeyCommand? {
        var command: KeyCommand? = null
        // Filter plus Shift is checked first, so a filtered Shift+Z gives REDO, and any other
        // filtered Shift key gives null instead of reaching the unshifted table below.
        if (filter(WrappedKeyEvent(event)) && event.isShiftPressed) {
            command = when (a_2.a(event.keyCode)) {
                KeyCodes.zKey -> KeyCommand.REDO
                else -> null
            }
        } else if (filter(WrappedKeyEvent(event))) {
            command = when (KeyEvents.keyOf(event)) {
                // Insert counts as COPY here, while Shift+Insert outside the filter becomes PASTE
                // in the last tier.
                KeyCodes.cKey, KeyCodes.insertKey -> KeyCommand.COPY
                KeyCodes.vKey -> KeyCommand.PASTE
                KeyCodes.xKey -> KeyCommand.CUT
                KeyCodes.aKey -> KeyCommand.SELECT_ALL
                KeyCodes.yKey -> KeyCommand.REDO
                // Z reaches this line only without Shift, since filtered Shift+Z took the first
                // branch and became REDO.
                KeyCodes.zKey -> KeyCommand.UNDO
                else -> null
            }
        } else if (event.isCtrlPressed) {
            // Other Ctrl combinations map to no command.
        } else {
            val key = a_2.a(event.keyCode)
            // Reached only when the filter rejects the event and Ctrl is not held.
            command = if (event.isShiftPressed) {
                when (key) {
                    KeyCodes.leftKey -> KeyCommand.SELECT_LEFT_CHAR
                    KeyCodes.rightKey -> KeyCommand.SELECT_RIGHT_CHAR
                    KeyCodes.upKey -> KeyCommand.SELECT_UP
                    KeyCodes.downKey -> KeyCommand.SELECT_DOWN
                    KeyCodes.pageUpKey -> KeyCommand.SELECT_PAGE_UP
                    KeyCodes.pageDownKey -> KeyCommand.SELECT_PAGE_DOWN
                    KeyCodes.homeKey -> KeyCommand.SELECT_LINE_START
                    KeyCodes.endKey -> KeyCommand.SELECT_LINE_END
                    KeyCodes.insertKey -> KeyCommand.PASTE
                    else -> null
                }
            } else {
                when (key) {
                    KeyCodes.leftKey -> KeyCommand.LEFT_CHAR
                    KeyCodes.rightKey -> KeyCommand.RIGHT_CHAR
                    KeyCodes.upKey -> KeyCommand.UP
                    KeyCodes.downKey -> KeyCommand.DOWN
                    KeyCodes.pageUpKey -> KeyCommand.PAGE_UP
                    KeyCodes.pageDownKey -> KeyCommand.PAGE_DOWN
                    KeyCodes.homeKey -> KeyCommand.LINE_START
                    KeyCodes.endKey -> KeyCommand.LINE_END
                    // Enter, Backspace, Delete, Tab and the dedicated paste, cut and copy keys act
                    // only without Shift; with Shift the table above returns null for them.
                    KeyCodes.enterKey -> KeyCommand.NEW_LINE
                    KeyCodes.backspaceKey -> KeyCommand.DELETE_PREV_CHAR
                    KeyCodes.deleteKey -> KeyCommand.DELETE_NEXT_CHAR
                    KeyCodes.pasteKey -> KeyCommand.PASTE
                    KeyCodes.cutKey -> KeyCommand.CUT
                    KeyCodes.copyKey -> KeyCommand.COPY
                    KeyCodes.tabKey -> KeyCommand.TAB
                    else -> null
                }
            }
        }
        // Stays null when no branch matched, including every Ctrl combination the filter rejected.
        return command
    }
}
