package shareui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R

/** From the share-link date screen to the copy-link screen, carrying the created link. */
class ShareLinkDirection(val linkId: String, @Suppress("UNUSED_PARAMETER") ignored: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_share_location_date_to_copy

    override val arguments: Bundle get() = bundleOf("linkId" to linkId)
}
