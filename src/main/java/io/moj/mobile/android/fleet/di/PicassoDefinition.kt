/*
 * Builds a Picasso instance on the Android context that downloads through the image-qualified
 * OkHttpClient.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object PicassoDefinition : (Scope, ParameterHolder) -> Picasso {
    override fun invoke(scope: Scope, params: ParameterHolder): Picasso {
        // Reusing this client gives Picasso downloads the same interceptors and disk cache as
        // other image requests.
        val okHttpClient = scope.get<OkHttpClient>(okHttpClientImageQualifier)
        val builder = Picasso.Builder(CoroutineUtils.androidContext(scope))
            .downloader(OkHttp3Downloader(okHttpClient))
            .memoryCache(LruCache(CoroutineUtils.androidContext(scope)))
            .indicatorsEnabled(false)
            .loggingEnabled(false)

        return builder.build()
    }
}
