/*
 * Registers Koin singletons for the shift feature: a DriverFleetRepository built on the injected
 * fleet API, and a ShiftRepository backed by DefaultShiftRepository.
 */
package io.moj.mobile.android.fleet.feature.driver.shift.di

import app.drivers.data.DriverFleetRepository
import app.drivers.data.DriverFleetRepositoryImpl
import io.moj.mobile.android.fleet.feature.driver.shift.data.DefaultShiftRepository
import org.koin.dsl.module
import domain.ShiftRepository

val shiftModule = module {
    // The cast binds the instance under the interface type, so requests for DriverFleetRepository
    // resolve to it.
    single { DriverFleetRepositoryImpl(driverFleetAPI = get()) as DriverFleetRepository }
    single<ShiftRepository> {
        DefaultShiftRepository(
            shiftRemoteDataSource = get(),
            environment = get(),
        )
    }
}
