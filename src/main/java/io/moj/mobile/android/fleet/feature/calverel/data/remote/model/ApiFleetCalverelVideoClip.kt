/*
 * Gson model of one fleet video clip as the API sends it: the vehicle and driver, the start and
 * end times, the location, the clip type and its contents for each channel. The nullable list
 * backing those contents is exposed only through contents, which turns a missing or null list into
 * an empty one. This lets the lookup helpers search without null checks. These helpers pick the
 * content of one channel, or report whether the request for any channel failed or expired.
 */
package io.moj.mobile.android.fleet.feature.calverel.data.remote.model

import com.google.gson.annotations.SerializedName

import io.moj.java.sdk.model.values.Location

import org.threeten.bp.LocalDateTime

data class ApiFleetCalverelVideoClip(
    @SerializedName(value = "TenantId", alternate = ["tenantId"])
    val tenantId: String,
    @SerializedName(value = "Id", alternate = ["id"])
    val id: String,
    @SerializedName(value = "FleetId", alternate = ["fleetId"])
    val fleetId: String,
    @SerializedName(value = "VehicleId", alternate = ["vehicleId"])
    val vehicleId: String?,
    @SerializedName(value = "FleetVehicleId", alternate = ["fleetVehicleId"])
    val fleetedVehicleId: String?,
    @SerializedName(value = "VehicleName", alternate = ["vehicleName"])
    val vehicleName: String?,
    @SerializedName(value = "DriverId", alternate = ["driverId"])
    val driverId: String?,
    @SerializedName(value = "DriverName", alternate = ["driverName"])
    val driverName: String?,
    @SerializedName(value = "DriverPhoneNumber", alternate = ["driverPhoneNumber"])
    val driverPhoneNumber: String?,
    @SerializedName(value = "Imei", alternate = ["imei"])
    val imei: String?,
    @SerializedName(value = "StartTime", alternate = ["startTime"])
    val startTime: LocalDateTime,
    @SerializedName(value = "EndTime", alternate = ["endTime"])
    val endTime: LocalDateTime,
    @SerializedName(value = "HighQuality", alternate = ["highQuality"])
    val highQuality: Boolean,
    @SerializedName(value = "VideoClipType", alternate = ["videoClipType"])
    val videoClipType: ClipType?,
    @SerializedName(value = "Note", alternate = ["note"])
    val note: String?,
    @SerializedName(value = "Location", alternate = ["location"])
    val location: Location?,
    @SerializedName(value = "ClipAvailable", alternate = ["clipAvailable"])
    val clipAvailable: Boolean?,
    @SerializedName(value = "Contents", alternate = ["contents"])
    @Suppress("PropertyName")
    private val _contents: List<ApiCalverelContent>?

) {

    // Gson sets _contents to null when the Contents key is missing or null. This getter returns an
    // empty list instead, so a payload without Contents gives a size of 0.
    val contents: List<ApiCalverelContent>
        get() = _contents ?: emptyList()

    // Returns the first content whose channel is INTERNAL, or null when there is none, including
    // on an empty list. If two INTERNAL entries arrive, only the earlier one in list order is
    // returned.
    fun getInternalContent(): ApiCalverelContent? {
        return contents.find { it.channel == CalverelChannel.INTERNAL }
    }

    // Returns the first EXTERNAL content by list order, or null when no entry has that channel.
    fun getExternalContent(): ApiCalverelContent? {
        return contents.find { it.channel == CalverelChannel.EXTERNAL }
    }


    // True as soon as one channel's status is RequestFailed or RequestExpired. An empty list gives
    // false. Unknown, OnDevice, Requested and Uploaded do not count as failed, so a clip with one
    // Uploaded and one RequestExpired channel returns true.
    fun hasFailedContent(): Boolean {
        return contents.any { content ->
            content.videoStatus == ApiCalverelContent.ContentStatus.RequestFailed || content.videoStatus == ApiCalverelContent.ContentStatus.RequestExpired
        }
    }


    enum class ClipType {
        @SerializedName(value = "None", alternate = ["none"]) None,
        @SerializedName(value = "Livestream", alternate = ["livestream"]) Livestream,
        @SerializedName(value = "LoopVideo", alternate = ["loopVideo"]) LoopVideo,
        @SerializedName(value = "HarshEvent", alternate = ["harshEvent"]) HarshEvent,
        @SerializedName(value = "Disturbance", alternate = ["disturbance"]) Disturbance,
        @SerializedName(value = "Accident", alternate = ["accident"]) Accident,
        @SerializedName(value = "AdminRequest", alternate = ["adminRequest"]) AdminRequest,
        @SerializedName(value = "CameraRecord", alternate = ["cameraRecord"]) CameraRecord,
        @SerializedName(value = "Speeding", alternate = ["speeding"]) Speeding,
        @SerializedName(value = "HarshBrake", alternate = ["harshBrake"]) HarshBrake,
        @SerializedName(value = "RapidAcceleration", alternate = ["rapidAcceleration"]) RapidAcceleration,
        /**
         * Unlike the other constants, this one is written as "UNPLUG" and also read from "Unplug",
         * not from a camelCase form.
         */
        @SerializedName(value = "UNPLUG", alternate = ["Unplug"]) UNPLUG;
    }
}
