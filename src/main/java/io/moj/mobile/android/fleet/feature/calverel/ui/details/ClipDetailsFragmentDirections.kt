package io.moj.mobile.android.fleet.feature.calverel.ui.details

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.navigation2.NavPiPFullScreenDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams
import io.moj.mobile.android.fleet.library.navigation.params.calverel.ZenlaNixParams

/** The clip details screen's ways out: the full-screen player and the share sheet (global actions of nav_admin). */
object ClipDetailsFragmentDirections {
    fun actionToFullScreen(params: PiPFullScreenParams): NavDirections = NavPiPFullScreenDirections(params, 0)

    fun actionToClipSharing(params: ZenlaNixParams): NavDirections = object : NavDirections {
        override val actionId = R.id.action_global_to_clip_sharing
        override val arguments = bundleOf("params" to params)
    }
}
