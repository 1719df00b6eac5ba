package logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request line and the answer's status with its duration; added to clients only while debug logging is on. */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms)")
        return response
    }

    private companion object {
        const val TAG = "OkHttp"
    }
}
