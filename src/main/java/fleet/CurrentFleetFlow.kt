package fleet

import app.outcome.Outcome
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import kotlinx.coroutines.flow.Flow

/**
 * The admin's currently selected fleet: Loading first, Idle while a newly selected fleet loads,
 * then Success with the fleet, or Error when the admin has no active fleet.
 */
interface CurrentFleetFlow {
    fun observe(): Flow<Outcome<Fleet>>
}
