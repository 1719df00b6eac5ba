/*
 * Koin definition that creates a new ResourceTextProvider on every call, bound to the Context that
 * CoroutineUtils resolves from the scope.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import app.resources.ResourceTextProvider
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object ResourceTextProviderFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return ResourceTextProvider(CoroutineUtils.getContext(scope))
    }
}
