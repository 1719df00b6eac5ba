package io.moj.mobile.android.fleet.core.model.remote.tire

import com.google.gson.annotations.SerializedName

enum class ScanSeverityModel(
    /**
     * The severity key.
     */
    val key: String,
) {
    @SerializedName("None") NONE("None"),
    @SerializedName("Low") LOW("Low"),
    @SerializedName("High") HIGH("High");

    companion object {
        /**
         * Returns the severity with the given key.
         */
        fun fromKey(key: String) = values().first { it.key == key }
    }
}
