package app.fleet.standing

import X8.b_2
import io.moj.mobile.android.fleet.core.model.AccountStanding

/**
 * The field may be null when the response carries no accountStanding.
 */
data class ApiFleetInfoAccountStandingResponse(
    @b_2("accountStanding")
    val accountStanding: AccountStanding?,
)
