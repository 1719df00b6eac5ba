/*
 * A matcher state for one literal char whose child argument becomes the parent that every step
 * moves to.
 */
package text.parser

import app.caret.ParserState
import app.caret.StateStep

class CharNode(child: ParserState, private val literal: Char) : ParserState(child) {
    /**
     * Unlike CharAltNode no consume value is passed; on a match the transition is the input char,
     * which equals literal.
     */
    override fun transitionOn(char: Char): StateStep {
        return if (literal == char) {
            StateStep(parent!!, transition = char, isMatch = true)
        } else {
            StateStep(parent!!, transition = literal, isMatch = false)
        }
    }

    override fun emptyTransition(): StateStep {
        return StateStep(parent!!, transition = literal, isMatch = false)
    }

    /**
     * CharNode 'a' over CharNode 'b' over EndNode prints "a -> b -> EOL".
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(literal)
            .append(" -> ")
        sb.append(parent?.toString() ?: "null")
        return sb.toString()
    }
}
