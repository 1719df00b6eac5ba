package commands

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.library.navigation.params.calverel.ZenlaNixParams

/** Opens the clip sharing sheet for a clip of an alert's details, with the sheet's "params" argument. */
class ClipShareCommand(private val params: ZenlaNixParams) : NavDirections {
    override val actionId: Int get() = R.id.action_global_to_clip_sharing
    override val arguments: Bundle get() = bundleOf("params" to params)
}
