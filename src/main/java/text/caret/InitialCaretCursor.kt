/*
 * Starts at index 0 and always includes caretPosition, whatever the caret's gravity.
 */
package text.caret

import app.caret.CaretString

class InitialCaretCursor(caretString: CaretString) : CaretCursor(caretString, 0) {
    override fun hasMore(): Boolean = index <= caret.caretPosition
}
