/*
 * Holds a Gson-parsed response that pairs a list of timeline entries with side lists of driver and
 * vehicle records and a string-to-string fleetNames map, so a consumer can look up the details
 * behind the ids each entry carries. JSON keys differ from the Kotlin names, as set by each
 * SerializedName. Only the timelines list is var and can be replaced after parsing; the other
 * three properties are fixed once the object is built.
 */
package api.model

import com.google.gson.annotations.SerializedName
import io.moj.java.sdk.model.values.DiagnosticCode

/**
 * Collection of timelines
 *
 */
data class ApiFleetEnrichedTimelines(
        @SerializedName("eldaVexInfo")
        val apiFleetTimelineDriver: List<ApiFleetTimelineDriver>,
        @SerializedName("fleetVehicleInfo")
        val apiFleetTimelineVehicle: List<ApiFleetTimelineVehicle>,
        @SerializedName("timelines")
        var apiFleetEnrichedTimelines: List<ApiFleetEnrichedTimeline>,
        @SerializedName("fleetNames")
        val apiFleetNamesMap: Map<String, String>) {

        /**
         * Driver record read from the eldaVexInfo array; every field is nullable and nothing is
         * derived, so the JSON values are carried as they arrive.
         */
        data class ApiFleetTimelineDriver(@SerializedName("email")
                                          val email: String?,
                                          @SerializedName("firstName")
                                          val firstName: String?,
                                          @SerializedName("id")
                                          val id: String?,
                                          @SerializedName("lastName")
                                          val lastName: String?,
                                          @SerializedName("phone")
                                          val phone: String?)

        /**
         * Vehicle record read from the fleetVehicleInfo array. Diagnostic codes are accepted under
         * either the diagnosticCodes or DiagnosticCodes key and stored in the private nullable
         * field. Callers read the diagnosticCodes property instead, so a response with neither key
         * yields an empty list rather than null. When Gson writes this object out, the field uses
         * the diagnosticCodes key.
         */
        data class ApiFleetTimelineVehicle(
                @SerializedName("id")
                val id: String?,
                @SerializedName("licensePlate")
                val licensePlate: String?,
                @SerializedName("fleetId")
                val fleetId: String?,
                @SerializedName("name")
                val name: String,
                @SerializedName("make")
                val make: String?,
                @SerializedName("model")
                val model: String?,
                @SerializedName("year")
                val year: Int?,
                @SerializedName("diagnosticCodes", alternate = ["DiagnosticCodes"])
                private val _diagnosticCodes: List<DiagnosticCode>?
        ) {
                // Falls back to an empty list when the response has no diagnostic codes
                val diagnosticCodes: List<DiagnosticCode>
                        get() = _diagnosticCodes ?: emptyList()
        }

        /**
         * One timeline entry; eldaVexId and fleetVehicleId are ids that can be matched against
         * the id fields in eldaVexInfo and fleetVehicleInfo. Every field is nullable, so a
         * missing key leaves null rather than failing the parse.
         */
        data class ApiFleetEnrichedTimeline(
                @SerializedName("eldaVexId")
                val eldaVexId: String?,
                @SerializedName("fleetId")
                val fleetId: String?,
                @SerializedName("fleetVehicleId")
                val fleetVehicleId: String?,
                @SerializedName("id")
                val id: String?,
                @SerializedName("pelrarioId")
                val pelrarioId: String?,
                @SerializedName("timeline")
                val timeline: ApiTimeline?,
                @SerializedName("isRead")
                val isRead: Boolean?,
                @SerializedName("calverelClipId")
                val calverelClipId: String?)
}
