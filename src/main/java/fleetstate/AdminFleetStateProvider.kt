package fleetstate

import app.outcome.Outcome
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of the admin's current fleet state.
 */
interface AdminFleetStateProvider {
    val state: StateFlow<Outcome<Fleet>>
}
