/*
 * A matcher state that always steps to its parent, reporting matchChar and whether the input
 * equalled it; toString prints the chain up to the root.
 */
package text.parser

import app.caret.ParserState
import app.caret.StateStep

class CharAltNode(parent: ParserState?, private val matchChar: Char) :
    ParserState(parent) {

    /**
     * Both branches move to parent with transition matchChar and consume matchChar, because a
     * match means char equals matchChar. Only isMatch differs. For matchChar 'x', input 'y' gives
     * isMatch false.
     */
    override fun transitionOn(char: Char): StateStep {
        return if (matchChar == char) {
            StateStep(parent!!, matchChar, isMatch = true, consume = char)
        } else {
            StateStep(parent!!, transition = matchChar, isMatch = false, consume = matchChar)
        }
    }

    override fun emptyTransition(): StateStep {
        return StateStep(parent!!, transition = matchChar, isMatch = false, consume = matchChar)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("{")
            .append(matchChar)
            .append("} -> ")
        sb.append(parent?.toString() ?: "null")
        return sb.toString()
    }
}
