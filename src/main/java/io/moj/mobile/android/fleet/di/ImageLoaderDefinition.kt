/*
 * Builds a Coil ImageLoader on the Android context whose HTTP client comes from the
 * image-qualified OkHttpClient through ImageLoaderClientProvider.
 */
package io.moj.mobile.android.fleet.di

import org.koin.core.parameter.ParametersHolder as ParameterHolder
import coil.ImageLoader
import org.koin.core.scope.Scope
import utils.CoroutineUtils

internal object ImageLoaderDefinition : (Scope, ParameterHolder) -> ImageLoader {
    override fun invoke(scope: Scope, params: ParameterHolder): ImageLoader {
        // The client is passed as a function, not an instance, so the scope lookup happens only
        // when Coil invokes the provider.
        return ImageLoader.Builder(CoroutineUtils.androidContext(scope))
            .okHttpClient(ImageLoaderClientProvider(scope))
            .build()
    }
}
