/*
 * Reads the integer resource minimumCompatibleDbVersion through the Android context in the Koin
 * scope; getInteger throws if the resource is absent.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.R
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object MinimumCompatibleDbVersionDefinition : (Scope, ParameterHolder) -> Int {
    override fun invoke(scope: Scope, params: ParameterHolder): Int {
        return CoroutineUtils.androidContext(scope).resources.getInteger(R.integer.minimumCompatibleDbVersion)
    }
}
