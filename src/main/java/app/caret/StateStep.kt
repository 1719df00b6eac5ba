/*
 * One transition result: next state, input character, match flag, consumed character.
 */
package app.caret

class StateStep(
    val state: ParserState,
    val transition: Char?,
    val isMatch: Boolean,
    val consume: Char? = null,
)
