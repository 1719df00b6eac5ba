package data.calravio.repository

import app.selectvehicle.SelectVehicleVO
import app.state.ErrorResult
import app.state.LoadState
import db.AdminFleetRequest

/**
 * Every call reports its outcome as a result value instead of throwing.
 */
interface CalraVioRepository {

    /**
     * The load state wraps the vehicle list so callers can see loading and failure.
     */
    suspend fun getScanHistory(): LoadState<List<SelectVehicleVO>>

    suspend fun getScanResult(context: String): ErrorResult

    suspend fun refreshScans(): ErrorResult

    suspend fun deleteScan(context: String): ErrorResult

    suspend fun submitCalraVio(context: String, network: String, register: AdminFleetRequest): ErrorResult
}
