/*
 * Creates a LongPreference over the SharedPreferences from the Koin scope, bound to the
 * LOCAL_TIME_OFFSET key of AppPreferences.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import android.content.SharedPreferences
import app.preferences2.LongPreference
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import org.koin.core.scope.Scope

internal object LongPreferenceDefinition : (Scope, ParameterHolder) -> LongPreference {
    override fun invoke(scope: Scope, params: ParameterHolder): LongPreference {
        // Only the key string is passed, so the stored value is read and written under that key in
        // the resolved SharedPreferences.
        return LongPreference(
            scope.get<SharedPreferences>(),
            AppPreferences.LOCAL_TIME_OFFSET.key
        )
    }
}
