package app.caret

/**
 * One parser step: the state reached, the character it yields, and a fallback character.
 */
class StateStep(
    val state: ParserState,
    val character: Char?,
    val isLast: Boolean,
    val fallbackCharacter: Char?,
)
