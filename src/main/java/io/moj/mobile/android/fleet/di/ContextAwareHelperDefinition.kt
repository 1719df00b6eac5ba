/*
 * Wraps the Android context, which CoroutineUtils.androidContext takes from the Koin scope, in a
 * new ContextAwareHelper; parameters are ignored.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import common.ContextAwareHelper
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object ContextAwareHelperDefinition : (Scope, ParameterHolder) -> ContextAwareHelper {
    override fun invoke(scope: Scope, params: ParameterHolder): ContextAwareHelper =
        ContextAwareHelper(CoroutineUtils.androidContext(scope))
}
