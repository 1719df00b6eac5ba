/*
 * Assembles the OkHttpClient used for image downloads, which PicassoDefinition and
 * ImageLoaderClientProvider fetch under okHttpClientImageQualifier. The request first passes
 * through an auth interceptor built from the scope's AccountAuthenticator, then the image
 * dispatcher interceptor, then an optional logger. Responses are stored in a disk cache in the
 * app's cache directory.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import debug.mode.LoggerFeatureBootstrapper
import logging.LoggingInterceptor
import app.session.AccountAuthenticator
import io.moj.mobile.android.fleet.data.remote.images.ImageDispatcherInterceptor
import app.auth2.AuthInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object ImageOkHttpClientDefinition : (Scope, ParameterHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, params: ParameterHolder): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added, so the dispatcher and
        // the logger see requests after the auth interceptor has handled them.
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(AuthInterceptor(scope.get<AccountAuthenticator>()))
        // Vehicle image requests are routed through the image dispatcher
        builder.addInterceptor(
            ImageDispatcherInterceptor(
                ".*fleets/.*/vehicles/images.*".toRegex(),
                scope.get()
            )
        )

        // The debug flag is read once, when the client is built, so toggling it later does not
        // change an already built client.
        if (scope.get<LoggerFeatureBootstrapper>().isDebugEnabled()) {
            builder.addInterceptor(LoggingInterceptor())
        }

        // The size limit is Int.MAX_VALUE, 2147483647 bytes, so eviction begins only after roughly
        // 2 GiB.
        builder.cache(Cache(CoroutineUtils.androidContext(scope).cacheDir, Int.MAX_VALUE.toLong()))
        return builder.build()
    }
}
