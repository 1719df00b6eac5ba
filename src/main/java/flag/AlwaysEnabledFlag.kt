/*
 * Implements EnabledProvider with isEnabled fixed at true for every instance.
 */
package flag

import app.common.flags.EnabledProvider

class AlwaysEnabledFlag : EnabledProvider {
    override val isEnabled = true
}
