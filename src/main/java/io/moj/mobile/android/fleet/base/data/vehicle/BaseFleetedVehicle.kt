/*
 * Derives display-ready statuses and formatted readings for a fleet vehicle from abstract data
 * that subclasses supply: the raw Vehicle model, a status DTO, a tire analysis and a recall count.
 * vehicleStatus turns the DTO's status value into a VehicleStatus that carries the DTO timestamp.
 * Each per-area status (tire, engine, fuel, recalls, battery) reads it first and reports UNKNOWN
 * when the vehicle is offline or unplugged. healthStatus then reduces the five area results to the
 * worst severity present. The formatting helpers convert units and return null when there is no
 * reading.
 */
package io.moj.mobile.android.fleet.base.data.vehicle

import android.icu.text.NumberFormat
import androidx.annotation.ColorRes
import io.moj.java.sdk.model.Vehicle
import io.moj.java.sdk.model.enums.DistanceUnit
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.java.sdk.model.enums.VoltageUnit
import io.moj.mobile.android.fleet.base.data.tire.ScanSeverity
import io.moj.mobile.android.fleet.core.model.remote.vehicle.ApiFleetVehicleStatus
import vehiclestatus.VehicleStatusDto
import app.util3.convertDistance
import java.math.RoundingMode

abstract class BaseFleetedVehicle {

    abstract val fleetIds: List<String>

    abstract val id: String

    abstract val driverId: String?

    abstract val vehicleId: String

    abstract val pelrarioId: String?

    abstract val color: String?

    abstract val vehicleImageUrl: String?

    abstract val vehicleStatusDTO: VehicleStatusDto

    abstract val vehicle: Vehicle

    abstract var isVehicleNameExist: Boolean

    abstract val tiresCount: Int

    abstract val tireAnalysis: ScanSeverity

    abstract val recallCount: Int?

    val tireAnalysisStatus: ScanSeverity
        get() = if (isOfflineOrUnplugged(vehicleStatus)) ScanSeverity.UNKNOWN
        else tireAnalysis

    val tireAnalysisStatusColor: Int
        @ColorRes
        get() = tireAnalysisStatus.tintColor

    val vehicleStatus: VehicleStatus
        get() {
            // A status value that matches no enum entry makes !! throw, so every status getter
            // built on this one throws too.
            val vehicleStatus =
                ApiFleetVehicleStatus.Status.values().firstOrNull { it.value == vehicleStatusDTO.status }!!

            return when (vehicleStatus) {
                ApiFleetVehicleStatus.Status.Enroute -> VehicleStatus.Enroute(vehicleStatusDTO.timestamp)
                ApiFleetVehicleStatus.Status.Idling -> VehicleStatus.Idling(vehicleStatusDTO.timestamp)
                ApiFleetVehicleStatus.Status.Offline -> VehicleStatus.Offline(vehicleStatusDTO.timestamp)
                ApiFleetVehicleStatus.Status.Parked -> VehicleStatus.Parked(vehicleStatusDTO.timestamp)
                ApiFleetVehicleStatus.Status.Syncing -> VehicleStatus.Syncing(vehicleStatusDTO.timestamp)
                ApiFleetVehicleStatus.Status.Unplugged -> VehicleStatus.Unplugged(vehicleStatusDTO.timestamp)
            }
        }

    /**
     * Converts only when the measurement's unit key resolves to a known VoltageUnit that differs
     * from the requested one and a value exists; otherwise the stored value is used as is. The
     * result is cut to one decimal toward zero, so 12.68 becomes "12.6". It is null when
     * vehicle.e() or its value is null.
     */
    fun getBatteryValueFormatted(desiredVoltageUnit: VoltageUnit): String? =
        vehicle.e()?.let { measurement ->
            val batteryMeasurementVal =
                if (VoltageUnit.fromKey(measurement.c()) != null &&
                    VoltageUnit.fromKey(measurement.c()) != desiredVoltageUnit &&
                    measurement.value != null
                ) {
                    VoltageUnit.fromKey(measurement.c())!!.convertTo(
                        desiredVoltageUnit
                    ).a(measurement.value!!.toFloat())
                } else {
                    measurement.value
                }

            batteryMeasurementVal?.toFloat()?.toBigDecimal()
                ?.setScale(1, RoundingMode.DOWN)?.toString()
        }

    /**
     * Counts the entries of vehicle.h() whose c() is false, and gives 0 when the list is null.
     */
    val DTCCount: Int
        get() =
            vehicle.h()?.filter { it.c() == false }?.size ?: 0

    val engineStatus: RiskSeverity
        get() {
            if (isOfflineOrUnplugged(vehicleStatus)) {
                return RiskSeverity.UNKNOWN
            }

            // Uses the same filtered entries as DTCCount. An empty or null list gives NONE;
            // otherwise the highest severity found is kept. For example, LOW and NONE entries give
            // LOW, which the step below then reports as MEDIUM.
            return vehicle.h()?.filter { it.c() == false }.let { codes ->
                if (codes.isNullOrEmpty()) {
                    RiskSeverity.NONE
                } else {
                    if (codes.any { it.e() == RiskSeverity.HIGH }) {
                        RiskSeverity.HIGH
                    } else if (codes.any { it.e() == RiskSeverity.MEDIUM }) {
                        RiskSeverity.MEDIUM
                    } else if (codes.any { it.e() == RiskSeverity.LOW }) {
                        RiskSeverity.LOW
                    } else if (codes.any { it.e() == RiskSeverity.NONE }) {
                        RiskSeverity.NONE
                    } else {
                        RiskSeverity.UNKNOWN
                    }.let {
                        // Medium, low and unknown are all reported as medium.
                        if (it == RiskSeverity.HIGH || it == RiskSeverity.NONE) {
                            it
                        } else {
                            RiskSeverity.MEDIUM
                        }
                    }
                }
            }
        }

    val fuelLevelFormatted: String?
        get() =
            vehicle.i()?.value?.toFloat()?.let {
                // Clamps the reading to 0..100 and truncates it, so 57.9 gives "57%" and 104 gives
                // "100%".
                val fuelLevel = if (it > 100f) {
                    100
                } else if (it < 0f) {
                    0
                } else {
                    it.toInt()
                }
                "$fuelLevel%"
            }

    val fuelStatus: RiskSeverity
        get() {
            if (isOfflineOrUnplugged(vehicleStatus)) {
                return RiskSeverity.UNKNOWN
            }

            // Returns g() of vehicle.i() unchanged, or UNKNOWN when either of them is null.
            return vehicle.i()?.g().let {
                if (it == null) {
                    RiskSeverity.UNKNOWN
                } else {
                    it
                }
            }
        }

    val healthStatus: RiskSeverity
        get() {
            val tireStatus: RiskSeverity =
                when (tireAnalysisStatus) {
                    // ScanSeverity has no medium level; LOW is placed at MEDIUM on the
                    // RiskSeverity scale.
                    ScanSeverity.NONE -> RiskSeverity.NONE
                    ScanSeverity.LOW -> RiskSeverity.MEDIUM
                    ScanSeverity.HIGH -> RiskSeverity.HIGH
                    ScanSeverity.UNKNOWN -> RiskSeverity.UNKNOWN
                }

            // The order of this list does not change the result: each severity is searched across
            // all five entries in turn. For example, fuel NONE, engine MEDIUM and battery LOW give
            // MEDIUM. When the vehicle is offline or unplugged, all five entries are UNKNOWN, so
            // UNKNOWN is returned.
            val sortedWeightedCounts = arrayOf(
                fuelStatus,
                engineStatus,
                recallsStatus,
                batteryStatus,
                tireStatus
            ).toList()
            // Returns a matching element sequentially from high severity to low severity
            return sortedWeightedCounts.firstOrNull { it == RiskSeverity.HIGH }
                ?: sortedWeightedCounts.firstOrNull { it == RiskSeverity.MEDIUM }
                ?: sortedWeightedCounts.firstOrNull { it == RiskSeverity.LOW }
                ?: sortedWeightedCounts.firstOrNull { it == RiskSeverity.NONE } ?: RiskSeverity.UNKNOWN

        }

    /**
     * Converts through convertDistance only when the stored unit is set, differs from the
     * requested unit and a value exists. The number is then truncated by toLong and grouped for
     * the default locale, so 12345.9 becomes "12,345" in an English locale.
     */
    fun getOdometerValueFormatted(desiredUnit: DistanceUnit): String? {
        return vehicle.n()?.let { measurement ->
            (when {
                measurement.distanceUnit != null &&
                        measurement.distanceUnit != desiredUnit &&
                        measurement.value != null -> {
                    measurement.distanceUnit.convertDistance(desiredUnit).a(measurement.value!!.toFloat())
                }

                else -> {
                    measurement.value
                }
            })?.let {
                NumberFormat.getInstance()?.format(it.toLong())
            }
        }
    }


    val recallsStatus: RiskSeverity
        get() {
            if (isOfflineOrUnplugged(vehicleStatus)) return RiskSeverity.UNKNOWN

            // Any count other than 0, even a negative one, maps to MEDIUM.
            return when (recallCount) {
                null -> RiskSeverity.UNKNOWN
                0 -> RiskSeverity.NONE
                else -> RiskSeverity.MEDIUM
            }
        }

    val batteryStatus: RiskSeverity
        get() {
            if (isOfflineOrUnplugged(vehicleStatus)
            ) {
                return RiskSeverity.UNKNOWN
            }

            // A false g() forces UNKNOWN even when h() holds a severity; a null e() or null h()
            // also gives UNKNOWN.
            return if (vehicle.e()?.g() == false) {
                RiskSeverity.UNKNOWN
            } else vehicle.e()?.h() ?: RiskSeverity.UNKNOWN
        }

    /**
     * Only Offline and Unplugged count here; Syncing, Parked, Idling and Enroute let the real
     * statuses through.
     */
    private fun isOfflineOrUnplugged(vehicleStatus: VehicleStatus): Boolean {
        return vehicleStatus is VehicleStatus.Offline || vehicleStatus is VehicleStatus.Unplugged
    }

    val vehicleDisplayName: String
        get() {
            return try {
                // A null or blank name falls back to the three values from vehicle.s() joined by
                // spaces. If any of them is null, or s() itself is null, requireNoNulls throws
                // IllegalArgumentException, and the catch turns that into an empty string.
                vehicle.name?.takeIf { !it.isNullOrBlank() } ?: run {
                    arrayOf(
                        vehicle.s()?.a(),
                        vehicle.s()?.b(),
                        vehicle.s()?.c()?.toString()
                    ).requireNoNulls().joinToString(separator = " ") { it }
                }
            } catch (e: IllegalArgumentException) {
                ""
            }
        }

    private val isBatteryConnected: Boolean
        get() = vehicle.e()?.g() ?: false

    // A nil UUID marks a vehicle without a connected device
    private val isNotConnected: Boolean
        get() = vehicleId == "00000000-0000-0000-0000-000000000000"
}
