/*
 * Pairs a screen name with a class name as a plain value.
 */
package app.analytics.model

data class Screen(
    val name: String,
    val className: String
)
