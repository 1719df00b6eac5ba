/*
 * Resolves the OkHttpClient under okHttpClientImageQualifier from the held scope each time it is
 * invoked.
 */
package io.moj.mobile.android.fleet.di

import okhttp3.OkHttpClient
import org.koin.core.scope.Scope

internal class ImageLoaderClientProvider(val scope: Scope) : Function0<OkHttpClient> {
    override fun invoke(): OkHttpClient = scope.get(okHttpClientImageQualifier)
}
