/*
 * Creates a fresh AppState for each call of this Koin definition; the scope and parameters go
 * unused.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import app.state.AppState
import org.koin.core.scope.Scope

internal object AppStateDefinition : (Scope, ParameterHolder) -> AppState {
    override fun invoke(scope: Scope, params: ParameterHolder) = AppState()
}
