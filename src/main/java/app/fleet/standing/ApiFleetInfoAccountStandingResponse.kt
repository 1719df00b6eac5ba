/*
 * Gson model for a response whose accountStanding field maps to a nullable AccountStanding.
 */
package app.fleet.standing

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.core.model.AccountStanding

data class ApiFleetInfoAccountStandingResponse(
    @SerializedName("accountStanding")
    val accountStanding: AccountStanding?,
)
