package io.moj.mobile.android.fleet.di

import parameter.ParameterHolder
import logging.LoggerFeatureBootstrapper
import io.moj.mobile.android.fleet.feature.driver.onboarding.view.signin.envSwitcher.EnvSwitcherVM
import org.koin.core.scope.Scope
import core.CoroutineContextProvider
import util.CoroutineUtils

/**
 * CoroutineContextProvider injection to ViewModels for object injection
 */
internal object EnvSwitcherVMFactory : Function2<Scope, ParameterHolder, Any> {
    /**
     * Arguments go in positional order: context provider, context, then logger bootstrapper.
     */
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return EnvSwitcherVM(scope.get<CoroutineContextProvider>(), CoroutineUtils.getContext(scope), scope.get<LoggerFeatureBootstrapper>())
    }
}
