/*
 * Supplies the OkHttpClient registered under the video qualifier by building a
 * VideoOkHttpClientKoinInstance on each resolve call.
 */
package io.moj.mobile.android.fleet.util

import okhttp3.OkHttpClient
import io.moj.mobile.android.fleet.di.okHttpClientVideoQualifier
import appapi.OkhttpClientResolver

class AppOkhttpClientResolver : OkhttpClientResolver {
    override fun resolve(): OkHttpClient =
        VideoOkHttpClientKoinInstance(okHttpClientVideoQualifier).lazyKoinClient.value
}
