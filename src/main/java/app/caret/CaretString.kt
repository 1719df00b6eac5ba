package app.caret

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity,
) {
    sealed class CaretGravity {
        class Forward(val value: Boolean) : CaretGravity()
        class Backward(val value: Boolean) : CaretGravity()
    }

    /**
     * The new caret keeps its place in the text, shifted by the removed leading whitespace and kept
     * within the trimmed string, so with two leading spaces and caret 3 the result holds 1.
     */
    fun trim(): CaretString =
        CaretString(
            string.trim(),
            (caretPosition - (string.length - string.trimStart().length)).coerceIn(0, string.trim().length),
            caretGravity,
        )
}
