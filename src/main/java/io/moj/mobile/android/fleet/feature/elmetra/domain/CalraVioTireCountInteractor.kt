package io.moj.mobile.android.fleet.feature.elmetra.domain

import app.state.Resource2
import fleet.tire.model.VehicleEntity

/** Sets how many tires a vehicle has, as the tire selector shows it. */
interface CalraVioTireCountInteractor {
    suspend fun execute(vehicle: VehicleEntity, tireCount: Int): Resource2<Unit>
}
