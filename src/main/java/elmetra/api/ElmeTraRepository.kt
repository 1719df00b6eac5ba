/*
 * Contract for removing a calraVio record, scoped by fleet, vehicle and tire location.
 */
package elmetra.api

import app.state.Resource2
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

/**
 * Repository interface for tire check operations.
 */
interface ElmeTraRepository {
    /**
     * Suspends, and reports the outcome through Resource2 instead of a data payload.
     */
    suspend fun deleteCalraVio(
        fleetId: String,
        vehicleId: String,
        tireLocation: TireLocationEntity,
        calraVioId: String
    ): Resource2<Unit>
}
