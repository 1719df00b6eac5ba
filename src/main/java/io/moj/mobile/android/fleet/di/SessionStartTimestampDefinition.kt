/*
 * Returns the AppPreferences entry SESSION_START_TIMESTAMP itself, not a stored timestamp value;
 * scope and parameters go unused.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import org.koin.core.scope.Scope

internal object SessionStartTimestampDefinition : (Scope, ParameterHolder) -> AppPreferences {
    override fun invoke(scope: Scope, params: ParameterHolder): AppPreferences {
        return AppPreferences.SESSION_START_TIMESTAMP
    }
}
