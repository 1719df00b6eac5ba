/*
 * Maps account standing strings from JSON, such as "PastDue", to constants when Gson parses them.
 */
package io.moj.mobile.android.fleet.core.model

import com.google.gson.annotations.SerializedName

enum class AccountStanding {
    @SerializedName("None") NONE,
    @SerializedName("Good") GOOD,
    @SerializedName("PastDue") PAST_DUE,
    @SerializedName("Canceled") CANCELED
}
