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
     * The new caret is counted from the end of the untrimmed string, so with length 10 and caret 3
     * the result holds 7.
     */
    fun trim(): CaretString =
        CaretString(
            string.trim(),
            string.length - caretPosition,
            caretGravity,
        )
}
