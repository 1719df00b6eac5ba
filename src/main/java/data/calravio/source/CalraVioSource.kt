package data.calravio.source

import app.state.ErrorResult
import kotlinx.coroutines.flow.Flow

/**
 * Both calls report failure through an ErrorResult instead of throwing.
 */
interface CalraVioSource {

    suspend fun fetchScan(): ErrorResult

    fun watchScanStatus(context: String, network: Boolean): Flow<ErrorResult>
}
