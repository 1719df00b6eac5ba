package tirescanstore

import app.util.coroutines.SuspendAction
import tirescanrepository.CalraVioFirstScanRepository

/**
 * First-scan flag kept in a Boolean preference, which reads true until it is turned off.
 */
class FirstScanStore(private val preference: SuspendAction<Boolean>) : CalraVioFirstScanRepository {
    override suspend fun isFirstScan(): Boolean = preference.load()

    override suspend fun markFirstScan() = preference.toggle(false)
}
