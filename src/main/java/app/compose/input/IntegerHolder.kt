/*
 * A mutable box for an optional Int, null until a value is stored.
 */
package app.compose.input

class IntegerHolder {
    var value: Int? = null
}
