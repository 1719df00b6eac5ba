package app.flag

/**
 * Implementation of [BooleanFlag] interface that always returns true.
 */
internal class TrueFlag : BooleanFlag {

    /**
     * Computed on every read; the getter has no backing field and always returns true.
     */
    override val isEnabled: Boolean
        get() = true

}
