package io.moj.mobile.android.fleet.core.remote.exception

import errors.ErrorBody
import retrofit2.HttpException
import java.io.IOException

/**
 * Base for the three failure kinds a Retrofit call is mapped to; the cause is kept both as
 * throwable and as the RuntimeException cause.
 */
sealed class NetworkException(
    open val throwable: Throwable
) : RuntimeException(throwable) {
    /**
     * When a Retrofit call fails due to a problem with the request, the failure usually contains
     * an [HttpException] from the server. This encapsulates those so they can be inspected.
     */
    class HttpCallException(
        override val throwable: Throwable,
        val errorCode: Int,
        val httpMessage: String,
        val errorResponse: ErrorBody?,
    ) : NetworkException(throwable) {
        /**
         * Takes the code and message straight from the HttpException, so callers only supply the
         * parsed error body, which may be null.
         */
        constructor(throwable: HttpException, errorResponse: ErrorBody?) : this(
            throwable,
            throwable.code(),
            throwable.message(),
            errorResponse
        )
    }

    /**
     * When a Retrofit call fails due to a problem communicating with the server, the failure usually
     * contains an [IOException] from the server. This encapsulates those so they can be inspected.
     */
    class ServerUnreachableException(throwable: IOException) : NetworkException(throwable)

    /**
     * When a Retrofit call fails due to a request or response timeout, the failure usually contains
     * an [IOException] from the server. This encapsulates those so they can be inspected.
     */
    class TimedOutException(throwable: IOException) : NetworkException(throwable)

    /**
     * False for the unreachable and timeout kinds, since only HttpCallException carries a status
     * code.
     */
    val isNotFound
        get() = (this as? HttpCallException)?.errorCode == 404

    val isUnauthorized
        get() = (this as? HttpCallException)?.errorCode == 401
}
