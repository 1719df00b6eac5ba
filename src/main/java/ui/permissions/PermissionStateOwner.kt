/*
 * Declares a type that exposes a read-only c_2 value named permissionState.
 */
package ui.permissions

import com.google.accompanist.permissions.c_2

interface PermissionStateOwner {

    val permissionState: c_2
}
