/*
 * Koin definition that returns the AppPreferences.PREFERRED_LANGUAGE member without reading the
 * scope or the parameters.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import org.koin.core.scope.Scope

internal object PreferredLanguageFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return AppPreferences.PREFERRED_LANGUAGE
    }
}
