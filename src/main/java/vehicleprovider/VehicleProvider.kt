package vehicleprovider

import app.selectvehicle.SelectableVehicle
import app.state.LoadState

/**
 * The vehicles a select-vehicle screen lists; the screen's view model asks for them on each load.
 */
interface VehicleProvider {
    suspend fun loadVehicles(): LoadState<List<SelectableVehicle>>
}
