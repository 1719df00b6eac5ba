package io.moj.mobile.android.fleet.di

import parameter.ParameterHolder
import fleet.config.remote.ForceUpdateChecker
import app.state.AppState
import io.moj.mobile.android.fleet.view.splash.SplashViewModel
import org.koin.core.scope.Scope
import core.CoroutineContextProvider
import app.session2.SessionRepository
import app.vehicle.repository.VehicleRepository
import util.CoroutineUtils
import auth.AuthInteractor

internal object SplashViewModelFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        // All collaborators are pulled from the scope on each call; the context comes from
        // CoroutineUtils rather than a scope lookup.
        return SplashViewModel(
            coroutineContextProvider = scope.get<CoroutineContextProvider>(),
            context = CoroutineUtils.getContext(scope),
            appState = scope.get<AppState>(),
            authInteractor = scope.get<AuthInteractor>(),
            session = scope.get<SessionRepository>(),
            vehicleRepository = scope.get<VehicleRepository>(),
            forceUpdateChecker = scope.get<ForceUpdateChecker>()
        )
    }
}
