/*
 * Koin definition that returns the AppPreferences instance from AppPreferences.getPreferences,
 * using the Context that CoroutineUtils resolves from the scope.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object AppPreferencesProvider : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return AppPreferences.getPreferences(CoroutineUtils.getContext(scope))
    }
}
