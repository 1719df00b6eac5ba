/*
 * Holds a geofence, the ids of the vehicles it applies to, and an optional region whose fields are
 * all nullable.
 */
package io.moj.mobile.android.fleet.feature.alerts.domain.entity

import io.moj.java.sdk.model.values.Distance

data class Geofence(
    val id: String,
    val name: String?,
    val description: String?,
    val region: Region?,
    val notificationSetting: String?,
    val vehicleIds: List<String>,
) {

    data class Region(
        val type: String?,
        val polyline: String?,
        val lat: Double?,
        val lng: Double?,
        val radius: Distance?
    ) {

        /**
         * Region keeps its type as a raw String, while each Type constant carries matching key
         * text such as "Circle".
         */
        enum class Type(val key: String) {
            POLYGON("Polygon"),
            CIRCLE("Circle");

            companion object
        }
    }
}
