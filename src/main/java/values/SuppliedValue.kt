package values

/**
 * A value handed out by a mapping.ValueSupplier.
 */
interface SuppliedValue
