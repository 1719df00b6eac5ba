/*
 * Holds a notation character with its character set and optional flag.
 */
package app.caret

data class Notation(val character: Char, val characterSet: String, val isOptional: Boolean)
