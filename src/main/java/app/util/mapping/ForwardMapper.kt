/*
 * Declares a one-way conversion from From to To through mapTo.
 */
package app.util.mapping

interface ForwardMapper<From, To> {
    fun mapTo(from: From): To
}
