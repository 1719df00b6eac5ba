package io.moj.mobile.android.fleet.feature.driver.onboarding.view.assignVehicle

import driver.onboarding.DriverDetailsViewModel

/**
 * Returns whatever the interactor's getScanResult gives for this scan id, unchanged.
 */
internal suspend fun assignVehicleResult(driverDetailsViewModel: DriverDetailsViewModel, scanId: String) =
    driverDetailsViewModel.driverDetailsInteractor.getScanResult(scanId)
