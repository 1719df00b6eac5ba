/*
 * Holds the API's activity stream settings together with the time the preferences were last
 * updated, with Gson field names that match the properties.
 */
package app.activitystream

import api.model.ApiActivityStreamSettings
import com.google.gson.annotations.SerializedName

data class LocalActivityStreamSettings(
    @SerializedName("apiActivityStreamSettings")
    val apiActivityStreamSettings: ApiActivityStreamSettings,

    @SerializedName("preferencesUpdateTimestamp")
    val preferencesUpdateTimestamp: Long
)
