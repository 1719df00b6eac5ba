package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import driver.onboarding.DriverDetailsViewModel

/**
 * Returns whatever the interactor's assignVehicle gives for this vehicle id, unchanged.
 */
internal suspend fun assignVehicleResult(driverDetailsViewModel: DriverDetailsViewModel, vehicleId: String) =
    driverDetailsViewModel.driverDetailsInteractor.assignVehicle(vehicleId)
