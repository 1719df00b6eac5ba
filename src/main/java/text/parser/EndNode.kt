/*
 * A terminal state with no parent: it returns null for every character and prints as EOL.
 */
package text.parser

import app.caret.ParserState
import app.caret.StateStep

class EndNode : ParserState(null) {

    override fun transitionOn(char: Char): StateStep? {
        return null
    }

    override fun toString(): String {
        return "EOL"
    }
}
