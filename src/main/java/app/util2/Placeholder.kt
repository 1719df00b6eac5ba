/*
 * Declares an empty singleton object with no members or behavior.
 */
package app.util2

object Placeholder
