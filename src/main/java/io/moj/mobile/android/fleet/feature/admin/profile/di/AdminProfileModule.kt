/*
 * Sets up the Koin bindings for admin profile and fleet selection. A session store, a fleet data
 * source and an auth repository are created once and shared. The fleet-selection interactor is
 * rebuilt on each request and handed to two view models. Each get() is resolved by the type the
 * constructor expects, so that type must be registered in some loaded module.
 */
package io.moj.mobile.android.fleet.feature.admin.profile.di

import app.admin.AdminFleetDataSource
import app.admin.AdminSessionStore
import app.admin.DefaultAdminFleetDataSource
import app.admin.DefaultAdminSessionStore
import app.auth.AuthRepository
import app.fleet.data.FleetSelectionRepository
import io.moj.mobile.android.fleet.data.database.FleetDatabase
import io.moj.mobile.android.fleet.di.selectedFleetQualifier
import io.moj.mobile.android.fleet.feature.admin.profile.data.DefaultAdminProfileRepository
import io.moj.mobile.android.fleet.feature.admin.profile.domain.DefaultAdminProfileInteractor
import io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector.FleetSelectorVM
import io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector.OnboardingFleetSelectorVM
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val adminProfileModule =
    module {
        // One shared instance, so every consumer sees the same stored admin session.
        single<AdminSessionStore> {
            DefaultAdminSessionStore(
                context = androidContext(),
                currentAdminDAO = get<FleetDatabase>().currentAdminDao(),
                appPreferences = get(selectedFleetQualifier),
            )
        }
        single<AdminFleetDataSource> { DefaultAdminFleetDataSource(adminFleetAPI = get()) }
        single<AuthRepository> {
            DefaultAdminProfileRepository(
                localDataSource = get(),
                remoteDataSource = get(),
            )
        }
        // A factory gives each injection a fresh interactor, though the repositories it wraps may
        // be shared singles.
        factory<FleetSelectionRepository> {
            DefaultAdminProfileInteractor(
                adminProfileRepository = get(),
                fleetRepository = get(),
                vehicleRepository = get(),
                driverRepository = get(),
                gson = get(),
            )
        }
        // Koin keeps one instance per ViewModel owner, so it survives configuration changes.
        viewModel {
            FleetSelectorVM(
                coroutineContextProviderInterface = get(),
                adminProfileInteractor = get(),
            )
        }
        viewModel {
            OnboardingFleetSelectorVM(
                coroutineContextProviderInterface = get(),
                adminProfileInteractor = get(),
            )
        }
    }
