/*
 * Looks up the calibration or violation history for one tire location of a fleet vehicle, wrapped
 * in a load state.
 */
package app.elmetra

import app.state.LoadState
import fleet.tire.model.CalraVioHistoryEntity
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

interface ElmeTraRepository {
    suspend fun checkTireLocation(fleetId: String, vehicleId: String, tireLocation: TireLocationEntity): LoadState<List<CalraVioHistoryEntity>>
}
