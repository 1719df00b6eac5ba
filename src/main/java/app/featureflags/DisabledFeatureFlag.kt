package app.featureflags

/**
 * Flag that always reports disabled.
 */
class DisabledFeatureFlag : EnabledProvider {
    override val isEnabled: Boolean
        get() = false
}
