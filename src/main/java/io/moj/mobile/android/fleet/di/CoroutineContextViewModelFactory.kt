/*
 * Koin definition that builds a CoroutineContextViewModel from the CoroutineContextProvider
 * resolved in the same scope, making a new view model on every call and never reading the
 * parameters.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import org.koin.core.scope.Scope
import coroutines.CoroutineContextProvider
import viewmodel.CoroutineContextViewModel

/**
 * CoroutineContextProvider injection to ViewModels for object injection
 */
internal object CoroutineContextViewModelFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return CoroutineContextViewModel(scope.get<CoroutineContextProvider>())
    }
}
