/*
 * Contract for objects that report through isValid whether their current state passes their own
 * checks.
 */
package app.callbacks

interface Validatable {
    fun isValid(): Boolean
}
