/*
 * Routes clicks on the permission screen back to its fragment. State 0 starts the regular camera
 * permission flow, and any other state triggers the activity's back action.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera.permission

import android.view.View

internal class PermissionClickListener(
    private val fragment: CameraPermissionRequesterFragment,
    private val state: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (state) {
            0 -> fragment.requestPermissionRegularFlow()
            // Close action
            else -> fragment.requireActivity().onBackPressed()
        }
    }
}
