/*
 * Implements q_2 with an empty dispose, holding a reference to an a_2 state.
 */
package ui.permissions

import com.google.accompanist.permissions.a_2
import r0.q_2

class PermissionStateDisposable(private val permissionState: a_2) : q_2 {

    override fun dispose() {
        // Nothing to release.
    }
}
