/*
 * Koin definition that builds a SplashViewModel from the coroutine, auth, session, vehicle and
 * force-update collaborators resolved in the scope. Unlike the factories here that obtain a
 * Context through CoroutineUtils, it calls Koin's androidContext(). That call requires an Android
 * context to have been declared when Koin started, or resolution fails. Named arguments keep the
 * constructor mapping independent of argument order.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder
import fleet.config.remote.ForceUpdateChecker
import io.moj.mobile.android.fleet.view.splash.SplashViewModel
import org.koin.core.scope.Scope
import coroutines.CoroutineContextProvider
import app.session2.SessionRepository
import app.vehicle.repository.VehicleRepository
import org.koin.android.ext.koin.androidContext
import auth.AuthInteractor

internal object SplashViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // All collaborators are pulled from the scope on each call; the context is Koin's
        // Android context.
        return SplashViewModel(
            coroutineContextProvider = scope.get<CoroutineContextProvider>(),
            context = scope.androidContext(),
            authInteractor = scope.get<AuthInteractor>(),
            session = scope.get<SessionRepository>(),
            vehicleRepository = scope.get<VehicleRepository>(),
            forceUpdateChecker = scope.get<ForceUpdateChecker>()
        )
    }
}
