package app.flag

/**
 * Represents a value that might be a flag for something.
 */
interface BooleanFlag {
    /**
     * @return Value of the flag.
     */
    val isEnabled: Boolean
}
