package app.remote.source

interface VehicleApiInteractor {

    /**
     * T is chosen at the call site, and callers must handle a null result.
     */
    suspend fun <T : Any> fetchValue(telemetryKey: String): T?
}
