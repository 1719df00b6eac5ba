/*
 * Wraps a VehicleRepository, exposed under the name profileInteractor, in a single holder object.
 */
package profile2

import app.vehicle.repository.VehicleRepository

class ProfileInteractorHolder(
    val profileInteractor: VehicleRepository,
)
