/*
 * Fetches the string resource minVersionCode through the scope's ResourceTextSource instead of
 * reading it from the Android context directly.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import app.resources.ResourceTextSource
import io.moj.mobile.android.fleet.R
import org.koin.core.scope.Scope

internal object ResourceStringDefinition : (Scope, ParameterHolder) -> String {
    override fun invoke(scope: Scope, params: ParameterHolder): String {
        return scope.get<ResourceTextSource>().getString(R.string.minVersionCode)
    }
}
