package mapping

import values.SuppliedValue

/**
 *  A simple supply interface to provide a single value.
 */
interface ValueSupplier {
    /**
     * Called with no arguments; must return a non-null SuppliedValue.
     */
    fun provide(): SuppliedValue
}
