/*
 * Returns the AppPreferences entry NOTIFICATION_LAST_SYNC_TIMESTAMP itself rather than a stored
 * timestamp; scope and parameters go unused.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import org.koin.core.scope.Scope

internal object NotificationLastSyncTimestampDefinition : (Scope, ParameterHolder) -> AppPreferences {
    override fun invoke(scope: Scope, params: ParameterHolder) =
        AppPreferences.NOTIFICATION_LAST_SYNC_TIMESTAMP
}
