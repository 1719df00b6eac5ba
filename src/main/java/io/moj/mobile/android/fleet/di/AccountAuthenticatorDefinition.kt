/*
 * Koin factory for the AccountAuthenticator. It builds one from the Android context taken from the
 * scope, the ContextPelrarioEnvironment and Gson registered in the scope, and a new
 * Base64StringDecoder. Koin throws if either scope lookup has no definition.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import app.auth.decode.Base64StringDecoder
import app.session.AccountAuthenticator
import com.google.gson.Gson
import io.moj.mobile.android.fleet.core.remote.environment.ContextPelrarioEnvironment
import org.koin.core.scope.Scope
import utils.CoroutineUtils

/**
 * The token store on the device account of the current environment.
 */
internal object AccountAuthenticatorDefinition : (Scope, ParameterHolder) -> AccountAuthenticator {
    override fun invoke(scope: Scope, params: ParameterHolder): AccountAuthenticator =
        AccountAuthenticator(
            CoroutineUtils.androidContext(scope),
            scope.get<ContextPelrarioEnvironment>(),
            Base64StringDecoder(),
            scope.get<Gson>(),
        )
}
