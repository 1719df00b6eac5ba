/*
 * Koin definition function that builds an AppPreferenceServerTimeProvider around the
 * LongPreference registered under the LOCAL_TIME_OFFSET key, creating a new provider on every
 * invocation.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import app.preferences2.LongPreference
import org.koin.core.qualifier.named
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.core.remote.time.AppPreferenceServerTimeProvider
import org.koin.core.scope.Scope

internal object AppPreferenceServerTimeProviderFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        // The qualifier is the preference key string, so the LongPreference must be registered
        // with named() using that same key, or Koin cannot resolve it.
        val pref = scope.get<LongPreference>(
            qualifier = named(
                AppPreferences.LOCAL_TIME_OFFSET.key
            )
        )
        return AppPreferenceServerTimeProvider(pref)
    }
}
