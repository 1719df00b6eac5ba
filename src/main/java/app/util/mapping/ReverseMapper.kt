/*
 * Declares a conversion from From to To through mapFrom.
 */
package app.util.mapping

interface ReverseMapper<From, To> {
    fun mapFrom(from: From): To
}
