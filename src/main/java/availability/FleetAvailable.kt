package availability

import io.moj.mobile.android.fleet.base.data.fleet.Fleet

/**
 * A fleet the admin can switch to; [available] marks the one now selected.
 */
data class FleetAvailable(
    val fleet: Fleet,
    val available: Boolean,
)
