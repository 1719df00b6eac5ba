/*
 * The camera channel of a clip's content, read by Gson only from the exact PascalCase names.
 */
package io.moj.mobile.android.fleet.feature.calverel.data.remote.model

import com.google.gson.annotations.SerializedName

enum class CalverelChannel {
    @SerializedName("None") NONE,
    @SerializedName("Internal") INTERNAL,
    @SerializedName("External") EXTERNAL;
}
