/*
 * Reads the integer resource app_resume_session_ttl through the Android context and widens it to
 * Long, so 300 becomes 300L.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.R
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object ResourceLongDefinition : (Scope, ParameterHolder) -> Long {
    override fun invoke(scope: Scope, params: ParameterHolder): Long {
        return CoroutineUtils.androidContext(scope).resources.getInteger(R.integer.app_resume_session_ttl).toLong()
    }
}
