/*
 * Koin definition that assembles a DriverVM from the coroutine, session, vehicle, analytics and
 * auth collaborators resolved in the scope.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import account.auth.TokenExpiryListener
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.feature.driver.DriverVM
import org.koin.core.scope.Scope
import coroutines.CoroutineContextProvider
import app.session2.SessionRepository
import app.vehicle.repository.VehicleRepository
import auth.AuthInteractor

internal object DriverVMFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return DriverVM(
            coroutineContextProvider = scope.get<CoroutineContextProvider>(),
            sessionRepo = scope.get<SessionRepository>(),
            vehicleRepository = scope.get<VehicleRepository>(),
            tokenExpiryListener = TokenExpiryListener(),
            analytic = scope.get<Analytic>(), authInteractor = scope.get<AuthInteractor>()
        )
    }
}
