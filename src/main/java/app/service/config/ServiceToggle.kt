/*
 * Gson model of one service type, with separate on flags for managers and for drivers.
 */
package app.service.config

import com.google.gson.annotations.SerializedName
class ServiceToggle constructor(
    @SerializedName("type")
    val type: String,
    @SerializedName("managerEnabled")
    val managerEnabled: Boolean,
    @SerializedName("driverEnabled")
    val driverEnabled: Boolean
)
