package app.auth2

import okhttp3.Interceptor
import io.moj.java.sdk.auth.Authenticator
import okhttp3.Response

/**
 * Interceptor for networking module, handle injecting Auth header and force cache also.
 *
 * @param authenticator [Authenticator] to use
 */
class AuthInterceptor(private val authenticator: Authenticator? = null) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = with(chain) {
        val request = request()
        val newRequest = request.newBuilder()
        // Without an authenticator or a current token, the request goes out unchanged, with
        // neither header added.
        authenticator?.apply {
            // If authenticator available and have currentToken, modified the request
            currentToken()?.let {
                newRequest.header("Authorization", "Bearer ${it.accessToken}")
                newRequest.header("x-pelrario-version", "2018-09-01")
            }
        }
        val response = proceed(newRequest.build())
        // The header is removed first because addHeader appends. 31536000 seconds is 365 days,
        // whatever the server sent.
        response.newBuilder()
            .removeHeader("Cache-Control")
            .addHeader("Cache-Control", "max-age=31536000")
            .build()
    }
}
