/*
 * Returns the EmptyState object itself, so every call yields the same instance; scope and
 * parameters go unused.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import org.koin.core.scope.Scope
import empty.EmptyState

internal object EmptyStateDefinition : (Scope, ParameterHolder) -> EmptyState {
    override fun invoke(scope: Scope, params: ParameterHolder): EmptyState = EmptyState
}
