/*
 * Koin definition that constructs a new TokenExpiryListener on every call, ignoring the scope and
 * the parameters.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import account.auth.TokenExpiryListener
import org.koin.core.scope.Scope

internal object TokenExpiryListenerFactory : Function2<Scope, ParameterHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParameterHolder): Any {
        return TokenExpiryListener()
    }
}
