package alerts

import app.state.ErrorResult

/**
 * Registers this device for alert push messages and removes it again (admins only); [token] is the
 * device's push token.
 */
interface AlertsApiInteractor {
    suspend fun register(token: String): ErrorResult

    suspend fun unregisterDevice(token: String): ErrorResult
}
