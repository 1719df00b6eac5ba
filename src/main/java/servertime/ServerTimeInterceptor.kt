/*
 * OkHttp interceptor that passes each returned response to the server time provider, then returns
 * it unchanged to the caller.
 */
package servertime

import okhttp3.Interceptor
import okhttp3.Response

class ServerTimeInterceptor(
    private val serverTimeProvider: ServerTimeProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response = chain.proceed(request)
        serverTimeProvider.recordServerTime(response)

        return response
    }

}
