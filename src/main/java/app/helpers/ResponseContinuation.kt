/*
 * Adapts an OkHttp callback to a suspended coroutine. A failure resumes it with the IOException
 * and a response resumes it with the Response. A response delivered after cancellation is closed
 * by the lambda.
 */
package app.helpers

import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResponseContinuation(
    private val continuation: CancellableContinuation<Response>,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isCompleted) return
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response) { response.close() }
    }
}
