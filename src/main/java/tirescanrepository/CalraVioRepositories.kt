/*
 * Splits tire-scan data access into four small contracts: uploading a photo, reading a tire's
 * history, deleting a scan with its outcome, and a first-scan flag.
 */
package tirescanrepository

import fleet.tire.model.CalraVioHistoryEntity
import fleet.tire.model.CalraVioStatusEntity
import fleet.tire.model.TireImageEntity
import fleet.tire.model.VehicleEntity
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity
import results.DeleteResultEntity

interface CalraVioSelectorRepository {
    suspend fun uploadTire(vehicle: VehicleEntity, tireLocation: TireLocationEntity, tireImage: TireImageEntity): CalraVioStatusEntity
}

interface CalraVioHistoryRepository {
    suspend fun loadHistory(fleetId: String, vehicleId: String, tireLocation: TireLocationEntity): List<CalraVioHistoryEntity>
}

/**
 * Returns a single DeleteResultEntity, whose error is null only on success.
 */
interface CalraVioDetailsRepository {
    suspend fun deleteCalraVio(fleetId: String, vehicleId: String, tireLocation: TireLocationEntity, calraVioId: String): DeleteResultEntity
}

/**
 * isFirstScan reports whether the flag is still set, and markFirstScan clears it.
 */
interface CalraVioFirstScanRepository {
    suspend fun isFirstScan(): Boolean

    suspend fun markFirstScan()
}
