/*
 * Walks the caret's string one char at a time from index. hasMore stops before caretPosition for
 * backward gravity and includes it for forward gravity. With forward gravity and caretPosition 2,
 * it is true at indexes 0, 1 and 2.
 */
package text.caret

import app.caret.CaretString

open class CaretCursor(val caret: CaretString, var index: Int = 0) {
    open fun hasMore(): Boolean = when (caret.caretGravity) {
        is CaretString.CaretGravity.Backward -> index < caret.caretPosition
        is CaretString.CaretGravity.Forward -> index <= caret.caretPosition || index == 0 && caret.caretPosition == 0
    }

    /**
     * Returns null once index reaches the string's end, without advancing; otherwise returns the
     * char and moves index on by one.
     */
    fun nextChar(): Char? = when (index >= caret.string.length) {
        true -> null
        false -> {
            val c = caret.string.toCharArray()[index]
            index++
            c
        }
    }
}
