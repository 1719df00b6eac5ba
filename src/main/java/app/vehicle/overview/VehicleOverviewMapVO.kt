/*
 * Pairs a vehicle map marker with the LatLng points of its trip.
 */
package app.vehicle.overview

import com.google.android.gms.maps.model.LatLng
import io.moj.mobile.android.fleet.library.mapManager.vehicle.VehicleMarker

data class VehicleOverviewMapVO(val mapVehicle: VehicleMarker, val tripLatLngList: List<LatLng>)
