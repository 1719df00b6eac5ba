/*
 * Reads the integer resource poll_schedule_seconds through the Android context and widens it to
 * Long, so a resource value of 60 yields 60L.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import io.moj.mobile.android.fleet.R
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object PollScheduleSecondsDefinition : (Scope, ParameterHolder) -> Long {
    override fun invoke(scope: Scope, params: ParameterHolder): Long {
        return CoroutineUtils.androidContext(scope).resources.getInteger(R.integer.poll_schedule_seconds).toLong()
    }
}
