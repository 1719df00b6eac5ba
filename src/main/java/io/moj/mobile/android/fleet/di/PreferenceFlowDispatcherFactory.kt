/*
 * Koin definition that creates a PreferenceFlowDispatcher and ties it to the app's AppPreferences.
 * It registers the dispatcher's observer as a change listener and then stores those preferences on
 * the dispatcher.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.data.preference.PreferenceFlowDispatcher
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object PreferenceFlowDispatcherFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        val dispatcher = PreferenceFlowDispatcher()

        // This factory uses the Application from CoroutineUtils.getApplication, unlike the other
        // factories here, which call getContext.
        val application = CoroutineUtils.getApplication(scope)
        val preferences = AppPreferences.getPreferences(application)
        preferences.registerOnSharedPreferenceChangeListener(dispatcher.observer)
        dispatcher.preferences = preferences

        return dispatcher
    }
}
