/*
 * Request body with a single required isRead flag, which Gson writes under the key isRead.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ApiFleetEnrichedTimelineUpdateRequest(
    @SerializedName(value="isRead")
    val isRead: Boolean
)
