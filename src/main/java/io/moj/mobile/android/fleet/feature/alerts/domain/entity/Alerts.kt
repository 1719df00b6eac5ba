/*
 * Holds one page of alerts: timeline entries plus lists of the drivers and vehicles their ids can
 * point to, fleet names, and whether this page is the last.
 */
package io.moj.mobile.android.fleet.feature.alerts.domain.entity

import app.alerts.timeline.TimelineEntity
import io.moj.java.sdk.model.values.DiagnosticCode

data class Alerts(
    val eldaVexInfo: List<EldaVexInfo> = emptyList(),
    val fleetVehicleInfo: List<FleetVehicleInfo> = emptyList(),
    val fleetNames: Map<String, String> = emptyMap(),
    var timelines: MutableList<Timeline> = mutableListOf(),
    var isLastPage: Boolean = false
) {

    data class EldaVexInfo(
        val email: String?,
        val firstName: String?,
        val id: String,
        val lastName: String?,
        val phone: String?
    )

    data class FleetVehicleInfo(
        val id: String,
        val licensePlate: String?,
        val make: String?,
        val model: String?,
        val year: Int?,
        val vehicleImageUrl: String?,
        val diagnosticCodes: List<DiagnosticCode>,
        val name: String?
    ) {

        /**
         * For example, with name null, make Ford, model Focus and year 2019, this returns "Ford
         * Focus 2019". A non-null name is returned unchanged, even if blank.
         */
        fun getVehicleName(): String? {
            return try {
                // Without a name, all of make, model and year are required; otherwise null
                name ?: arrayOf(make, model, year?.toString()).requireNoNulls().joinToString(" ") { it }
            } catch (e: IllegalArgumentException) {
                // requireNoNulls throws IllegalArgumentException when any element is null, and
                // that exception becomes the null result here.
                null
            }
        }
    }

    data class Timeline(
        val eldaVexId: String?,
        val fleetId: String?,
        val fleetVehicleId: String?,
        val id: String?,
        val pelrarioId: String?,
        val timeline: TimelineEntity,
        val isRead: Boolean?,
        val calverelClipId: String? = null
    )
}
