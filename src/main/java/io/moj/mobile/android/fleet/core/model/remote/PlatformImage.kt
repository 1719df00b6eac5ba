/*
 * Holds image metadata parsed by Gson, which accepts either camelCase or capitalized JSON keys,
 * and builds the address to fetch the image from the chosen environment's image host.
 */
package io.moj.mobile.android.fleet.core.model.remote

import android.content.Context
import android.os.Parcelable
import app.session.EnvironmentUrls
import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.Environment
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlatformImage(
    @SerializedName(value = "id", alternate = ["Id"]) val id: String?,
    @SerializedName(value = "ownerId", alternate = ["OwnerId"]) val ownerId: String?,
    @SerializedName(value = "tenantId", alternate = ["TenantId"]) val tenantId: String?,
    @SerializedName(value = "url", alternate = ["Url"]) val url: String?,
    @SerializedName(value = "contentType", alternate = ["ContentType"]) val contentType: String?,
    @SerializedName(value = "deleted", alternate = ["Deleted"]) val deleted: Boolean?
) : Parcelable {
    /**
     * The address is the environment's image base, then /Images/, then id. The url field is not
     * used here, and a null id is written into the string as "null".
     */
    fun buildImageUrl(context: Context, environment: Environment): String {
        return "${EnvironmentUrls.imageUrl(context, environment)}/Images/$id"
    }
}
