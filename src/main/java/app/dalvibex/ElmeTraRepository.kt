package app.dalvibex

import app.state.Resource2
import fleet.tire.model.CalraVioStatusEntity
import fleet.tire.model.VehicleEntity
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

interface ElmeTraRepository {

    /**
     * Submits the tire photo at imagePath for one tire position of a vehicle and returns the resulting scan status.
     */
    suspend fun submitCheck(
        vehicle: VehicleEntity,
        location: TireLocationEntity,
        imagePath: String,
    ): Resource2<CalraVioStatusEntity>

}
