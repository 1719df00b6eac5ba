package io.moj.mobile.android.fleet.data.database

import com.google.gson.Gson
import io.moj.mobile.android.fleet.base.data.vehicle.FleetedVehicle
import org.koin.core.context.GlobalContext

/**
 * Stores a fleet vehicle as one JSON text column. Gson comes from Koin, which must be started
 * before the database is used.
 */
object FleetedVehicleRoomConverter {
    @JvmStatic
    fun fromFleetedVehicle(vehicle: FleetedVehicle?): String? =
        vehicle?.let { GlobalContext.get().get<Gson>().toJson(it) }

    @JvmStatic
    fun toFleetedVehicle(json: String?): FleetedVehicle? =
        json?.let { GlobalContext.get().get<Gson>().fromJson(it, FleetedVehicle::class.java) }
}
