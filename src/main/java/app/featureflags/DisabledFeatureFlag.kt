/*
 * An EnabledProvider whose isEnabled reads false on every access.
 */
package app.featureflags

import app.common.flags.EnabledProvider

class DisabledFeatureFlag : EnabledProvider {
    override val isEnabled: Boolean
        get() = false
}
