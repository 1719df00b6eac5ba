package app.helpers

import Fi.h_2
import java.io.IOException
import kotlin.coroutines.resumeWithException
import network.HttpCall
import network.ResponseCallback
import okhttp3.Response

class ResponseContinuation(
    private val continuation: h_2<Response>,
) : ResponseCallback {
    override fun onFailure(call: HttpCall, e: IOException) {
        // Skips resuming when the continuation reports it is already finished, so a failure after
        // cancellation is dropped instead of resuming twice.
        if (continuation.n()) return
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: HttpCall, response: Response) {
        // The response is passed straight on; a non-2xx status is not turned into an exception
        // here.
        continuation.H(response, null)
    }
}
