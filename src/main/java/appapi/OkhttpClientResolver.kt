package appapi

import okhttp3.OkHttpClient

/** Supplies the OkHttp client that media (video) requests go through. */
interface OkhttpClientResolver {
    fun resolve(): OkHttpClient
}
