/*
 * Turns each vehicle from the source flow into a status label for the vehicle details view, or
 * into null when the vehicle is null. The vehicle's status decides the kind of label. Syncing
 * gives an empty label. En route gives a text label with the speed formatted through the view
 * model's measurement unit. Idling, parked, offline and unplugged give an icon label with a
 * relative time built from the status timestamp. Nothing runs until collect is called, and each
 * collect collects the source again.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import app.datetime.DateFormatter
import app.time.RelativeTimeFormatter
import io.moj.java.sdk.model.enums.SpeedUnit
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.ResponseUtils
import java.util.Date

@Suppress("UNCHECKED_CAST")
internal class LabelFlow internal constructor(
    private val source: Flow<FleetedVehicle?>,
    private val vm: VehicleDetailsVM
) : Flow<Label?> {
    /**
     * Wraps the downstream collector so that each source value is mapped and passed on in the same
     * coroutine, one label per upstream value and in the same order.
     */
    override suspend fun collect(collector: FlowCollector<Label?>) = source.collect(
        object : FlowCollector<FleetedVehicle?> {
            override suspend fun emit(value: FleetedVehicle?) {
                collector.emit(
                    value?.run {
                        val vehicleStatus = vehicleStatus
            
                        // This is an expression without an else branch, so the compiler requires
                        // these branches to cover every VehicleStatus subtype, and a new subtype
                        // needs a branch here.
                        when (vehicleStatus) {
                            is VehicleStatus.Syncing -> Label.EmptyLabel
            
                            is VehicleStatus.Enroute -> {
                                val speed = vehicle.o()
                                // The pair keeps a speed only when both the unit and the value are
                                // found. Otherwise it becomes (null, null), so a speed that is
                                // only half known is never formatted.
                                val (speedUnit, speedValue) = speed
                                    ?.run {
                                        // Prefers g(). Only when g() is null is a key from a()
                                        // looked up, and the unit can still end up null.
                                        val unit = g() ?: SpeedUnit.fromKey(a())
                                        // In the same way, d() is preferred and b() is used only
                                        // when d() is null.
                                        val value = d() ?: b()
                            
                                        if (unit != null && value != null) unit to value
                                        else null
                                    } ?: null to null
                    
                                // Falls back to zero km/h when the speed is missing or cannot be formatted
                                val formattedValue = if (speedUnit != null && speedValue != null) {
                                    vm.userMeasurementUnit.formatSpeed(speedValue.toFloat(), speedUnit)
                                        ?: vm.userMeasurementUnit.formatSpeed(0f, SpeedUnit.KILOMETERS_PER_HOUR)
                                } else {
                                    vm.userMeasurementUnit.formatSpeed(0f, SpeedUnit.KILOMETERS_PER_HOUR)
                                }
                    
                                // The status supplies the resource id, and the same ResponseUtils
                                // lookup also serves the icon labels below.
                                Label.TextLabel(ResponseUtils.statusResourceId(vehicleStatus), formattedValue)
                            }
            
                            is VehicleStatus.Idling,
                            is VehicleStatus.Parked,
                            is VehicleStatus.Offline,
                            is VehicleStatus.Unplugged -> {
                                val timestamp = vehicleStatus.timestamp
                                // If the timestamp cannot be parsed, the current time is used, so
                                // the label still appears with a near-zero elapsed time.
                                val parsedTimestamp = DateFormatter.parseDate(timestamp) ?: Date()
                                val relativeTimestamp = RelativeTimeFormatter.getRelativeTime(parsedTimestamp)
                    
                                Label.IconLabel(ResponseUtils.statusResourceId(vehicleStatus), relativeTimestamp)
                            }
                        }
                    }
                )
            }
        }
    )
}
