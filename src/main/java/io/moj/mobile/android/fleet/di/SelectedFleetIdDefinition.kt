/*
 * Returns the AppPreferences entry SELECTED_FLEET_ID itself rather than a stored fleet id; scope
 * and parameters are ignored.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import org.koin.core.scope.Scope

internal object SelectedFleetIdDefinition : (Scope, ParameterHolder) -> AppPreferences {
    override fun invoke(scope: Scope, params: ParameterHolder) =
        AppPreferences.SELECTED_FLEET_ID
}
