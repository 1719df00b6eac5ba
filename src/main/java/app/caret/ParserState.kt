/*
 * Base parser state whose subclasses supply character and empty transitions as steps.
 */
package app.caret

abstract class ParserState(@JvmField protected val parent: ParserState?) {

    abstract fun transitionOn(character: Char): StateStep?

    open fun emptyTransition(): StateStep? = null

    /**
     * Throws a NullPointerException when no parent exists.
     */
    fun getParent(): ParserState = parent!!

    override fun toString(): String {
        return (parent?.toString() ?: "null") + "BASE -> "
    }
}
