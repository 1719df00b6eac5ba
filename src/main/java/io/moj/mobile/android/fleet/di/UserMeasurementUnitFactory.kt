/*
 * Koin definition that builds a UserMeasurementUnit from three inputs: the Context resolved
 * through CoroutineUtils, the scope's ResourceTextSource and a qualified AppPreferences instance.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import app.resources.ResourceTextSource
import org.koin.core.scope.Scope
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import utils.CoroutineUtils

internal object UserMeasurementUnitFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        val context = CoroutineUtils.getContext(scope)
        // The declared ResourceTextSource type is what tells get() which definition to look up.
        val textProvider: ResourceTextSource = scope.get()
        // The lookup uses measuringSystemQualifier, so it resolves a qualified definition rather
        // than the unqualified AppPreferences.
        val preferences = scope.get<AppPreferences>(measuringSystemQualifier)
        return UserMeasurementUnit(context, textProvider, preferences)
    }
}
