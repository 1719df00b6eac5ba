package io.moj.mobile.android.fleet.util

import Yi.OkHttpClient
import io.moj.mobile.android.fleet.di.okHttpClientVideoQualifier
import og.OkHttpClientResolver

/**
 * Supplies the video-qualified client; each call builds a new holder, so the lazy value is cached
 * per holder, not across calls.
 */
class AppOkhttpClientResolver : OkHttpClientResolver {
    override fun resolve(): OkHttpClient =
        VideoOkHttpClientKoinInstance(okHttpClientVideoQualifier).lazyKoinClient.value
}
