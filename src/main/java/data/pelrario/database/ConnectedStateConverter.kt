/*
 * Supplies PelrarioConnectedState as the target class, so the shared Gson-based fromJson parses
 * connectedState column text into that type and yields null on malformed JSON.
 */
package data.pelrario.database

import io.moj.mobile.android.fleet.core.model.remote.vehicle.pelrario.PelrarioConnectedState

/**
 * Parses the connectedState column JSON into PelrarioConnectedState.
 */
class ConnectedStateConverter : GsonGenericConverter<PelrarioConnectedState>() {

    val clazz = PelrarioConnectedState::class.java

    override fun getType(): Class<PelrarioConnectedState> {
        return clazz
    }
}
