/*
 * Wires the admin home feature into Koin. Each block tells the container how to build one type,
 * and every bare get() is resolved by the type of the constructor parameter it fills. Blocks
 * declared with single are created once and shared, factory blocks build a fresh object on every
 * request, and viewModel blocks are kept per ViewModel owner. Some view models take runtime values
 * that callers must supply through parametersOf, and resolving them without those values fails.
 */
package io.moj.mobile.android.fleet.feature.admin.home.di

import adminhome.AdminHomeFleetsControllerFactory
import adminonboarding.AdminOnboardingFleetsControllerFactory
import app.garsaro.ClipNavigationViewModel
import app.admin.menu.AdminMenuRepository
import androidx.navigation.ActionOnlyNavDirections
import app.navigation2.NavClipDetailsDirections
import app.navigation2.NavPiPFullScreenDirections
import app.tutorial.AdminTutorialViewModel
import fleet.CurrentFleetFlow
import featureflags.FeatureFlagSource
import fleetstate.AdminFleetStateProvider
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.di.notificationLastSyncTimestampQualifier
import io.moj.mobile.android.fleet.di.skipTutorialQualifier
import io.moj.mobile.android.fleet.feature.admin.AdminSessionViewModel
import io.moj.mobile.android.fleet.feature.admin.DefaultCurrentFleetFlow
import io.moj.mobile.android.fleet.feature.admin.home.menu.data.interactor.DefaultAdminHomeMenuInteractor
import io.moj.mobile.android.fleet.feature.admin.home.menu.data.repository.DefaultAdminHomeMenuRepository
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminHomeViewModel
import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminFleetedHomeViewModel
import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminHomeFleetsController
import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminOnboardingFleetsController
import io.moj.mobile.android.fleet.feature.admin.home.view.dashboard.AdminDashboardVM
import io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails.VehicleDetailsVM
import io.moj.mobile.android.fleet.feature.admin.deviceOnboarding.DefaultAdminDeviceOnboardingInteractor
import io.moj.mobile.android.fleet.feature.admin.notifications.domain.DefaultNotificationsInteractor
import io.moj.mobile.android.fleet.feature.admin.service.AdminDriversUpdateService
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetStateService
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetedVehiclesStateService
import io.moj.mobile.android.fleet.feature.admin.service.AdminFleetedDriversStateService
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminDriversVM
import io.moj.mobile.android.fleet.feature.admin.service.AdminVehiclesUpdateService
import io.moj.mobile.android.fleet.library.navigation.params.calverel.ClipDetailsParams
import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams
import app.fleet.adminmenu.AdminMenuRepository as AdminHomeMenuInteractor
import notifications2.NotificationRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import feature.admin.sharelocation.ShareLocationViewModel

val adminHomeModule = module {

    // One shared instance serves every NotificationRepository request; the qualifier picks the
    // last-sync timestamp binding out of other bindings of the same type.
    single<NotificationRepository> {
        DefaultNotificationsInteractor(
            androidContext(),
            get(),
            get(),
            get(qualifier = notificationLastSyncTimestampQualifier),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The caller passes in its AdminHomeViewModel, so the dashboard works against the same
    // instance as its host. The release version is read from an integer resource and widened to
    // Long to match the constructor.
    viewModel { (adminHomeViewModel: AdminHomeViewModel) ->
        AdminDashboardVM(
            get(),
            adminHomeViewModel,
            get(),
            get(),
            androidContext().resources.getInteger(R.integer.currentApplicationReleaseUpdateVersion).toLong(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Like the dashboard, it receives the caller's AdminHomeViewModel as a parameter instead of
    // resolving one from the container.
    viewModel { (adminHomeViewModel: AdminHomeViewModel) ->
        VehicleDetailsVM(
            get(),
            adminHomeViewModel,
            androidContext(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        AdminDriversVM(
            get(),
            get(),
            get(),
        )
    }

    viewModel {
        ShareLocationViewModel(
            get(),
            get(),
            androidContext(),
            get()
        )
    }

    viewModel {
        AdminFleetedHomeViewModel(
            get(),
            get()
        )
    }

    viewModel {
        AdminSessionViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The lambdas build navigation directions only when the view model calls them with a clip id
    // and fleet and vehicle names, or with picture-in-picture parameters, of which only the mode
    // is copied.
    viewModel {
        ClipNavigationViewModel(
            get(),
            { clipId, fleetName, vehicleName ->
                NavClipDetailsDirections(
                    ClipDetailsParams(
                        clipId,
                        fleetName,
                        vehicleName
                    ),
                    0,
                )
            },
            {
                // The upgrade destination takes no arguments, so a plain action id is enough.
                ActionOnlyNavDirections(R.id.upgradeToAdvanceFragment)
            },
            { pipFullScreenParams ->
                NavPiPFullScreenDirections(
                    PiPFullScreenParams(pipFullScreenParams.mode),
                    0,
                )
            }
        )
    }

    // -- Services
    single<CurrentFleetFlow> {
        // The retry delay is read from an integer resource and converted to Long, so it can be
        // changed without editing this module.
        DefaultCurrentFleetFlow(
            get(),
            get(),
            androidContext().resources.getInteger(R.integer.admin_current_fleet_retry_delay).toLong(),
            get(),
        )
    }
    // binds registers this single instance under three types. Code asking for
    // AdminFleetStateProvider or AdminFleetStateServiceApi gets the same object and state as code
    // asking for the service itself.
    single {
        AdminFleetStateService(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }.binds(
        arrayOf(
            AdminFleetStateService::class,
            AdminFleetStateProvider::class,
            admin.AdminFleetStateServiceApi::class
        )
    )
    // The vehicle and driver update services are singletons, shared by all consumers for the life
    // of the container.
    single {
        AdminVehiclesUpdateService(
            get(),
            get(),
            get(),
        )
    }

    single {
        AdminDriversUpdateService(
            get(),
            get(),
            get(),
        )
    }

    // These are declared as factory, so each consumer gets its own vehicles or drivers state
    // service instead of sharing one.
    factory {
        AdminFleetedVehiclesStateService(
            get(),
            get(),
            get(),
        )
    }

    factory {
        AdminFleetedDriversStateService(
            get(),
            get(),
            get(),
        )
    }

    // skipTutorialQualifier selects a specific binding. AdminTutorialViewModel below uses the same
    // qualifier, so both read the same value.
    viewModel {
        AdminHomeViewModel(
            get(),
            androidContext(),
            get(skipTutorialQualifier),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The caller supplies the hint flag as a parameter, and it is passed through as the first
    // constructor argument.
    viewModel { (shouldShowFCHint: Boolean) ->
        AdminTutorialViewModel(
            shouldShowFCHint,
            androidContext(),
            get(),
            get(),
            get(skipTutorialQualifier)
        )
    }

    factory<AdminMenuRepository> {
        DefaultAdminHomeMenuRepository(
            get()
        )
    }
    // AdminHomeMenuInteractor is an import alias for a different AdminMenuRepository type than the
    // one above, so both bindings can sit in this file without a name clash.
    factory<AdminHomeMenuInteractor> {
        DefaultAdminHomeMenuInteractor(
            get(),
            get()
        )
    }
    // Every request for FeatureFlagSource receives a new DefaultAdminDeviceOnboardingInteractor.
    factory<FeatureFlagSource> {
        DefaultAdminDeviceOnboardingInteractor(
            get()
        )
    }

    // Both controller factories are built with no dependencies, and a new one is created on every
    // request.
    factory<AdminHomeFleetsControllerFactory> {
        AdminHomeFleetsController.ControllerFactory()
    }

    factory<AdminOnboardingFleetsControllerFactory> {
        AdminOnboardingFleetsController.Factory()
    }
}
