package app.flag

/**
 * Implementation of [BooleanFlag] interface that always returns false.
 */
internal class FalseFlag : BooleanFlag {

    /**
     * Computed on every read; the getter has no backing field and always returns false.
     */
    override val isEnabled: Boolean
        get() = false

}
