/*
 * Koin definition that creates an EnvSwitcherVM from the scope's CoroutineContextProvider, the
 * Context resolved through CoroutineUtils and the LoggerFeatureBootstrapper.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import debug.mode.LoggerFeatureBootstrapper
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.envSwitcher.EnvSwitcherVM
import org.koin.core.scope.Scope
import coroutines.CoroutineContextProvider
import utils.CoroutineUtils

/**
 * CoroutineContextProvider injection to ViewModels for object injection
 */
internal object EnvSwitcherVMFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        // The arguments are positional, so their order must match the EnvSwitcherVM constructor:
        // provider, context, bootstrapper.
        return EnvSwitcherVM(scope.get<CoroutineContextProvider>(), CoroutineUtils.getContext(scope), scope.get<LoggerFeatureBootstrapper>())
    }
}
