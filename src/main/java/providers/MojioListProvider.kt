package providers

import app.device.PelrarioDevice

/** Lists the devices of the signed-in account. */
interface MojioListProvider {
    suspend fun getDevices(): List<PelrarioDevice>
}
