/*
 * Koin definition that ignores scope and parameters and always returns the
 * AppPreferences.FCM_TOKEN member.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import org.koin.core.scope.Scope

internal object FcmTokenFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return AppPreferences.FCM_TOKEN
    }
}
