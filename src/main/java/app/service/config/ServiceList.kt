/*
 * Gson model of the services array, with one toggle per service.
 */
package app.service.config

import com.google.gson.annotations.SerializedName
class ServiceList constructor(
    @SerializedName("services")
    val services: List<ServiceToggle>
)
