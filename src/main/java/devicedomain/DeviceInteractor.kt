package devicedomain

import app.device.PelrarioDevice
import app.state.Resource2

/** Loads a device by id, reporting a failure as a value rather than throwing. */
interface DeviceInteractor {
    suspend fun getPelrarioById(id: String): Resource2<PelrarioDevice>
}
