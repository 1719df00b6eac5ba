/*
 * Koin definition that builds a new SignInIntentFactory with no dependencies, ignoring both the
 * scope and the parameters.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import app.navigation2.SignInIntentFactory
import org.koin.core.scope.Scope

internal object SignInIntentFactoryDefinition : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return SignInIntentFactory()
    }
}
