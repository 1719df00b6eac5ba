/*
 * Translates network failures from sockets, Retrofit and media3 HTTP data sources into
 * NetworkException subtypes, so callers can branch on timeout, unreachable host or HTTP error.
 * Anything unrecognised is returned unchanged.
 */
package app.util3

import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import com.google.gson.reflect.TypeToken
import errors.ErrorBody
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import com.google.gson.Gson
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps network-related exceptions to subclasses of [NetworkException].
 * Any other throwable is returned unchanged.
 */
fun Throwable.toNetworkException(gson: Gson): Throwable {
    return when (this) {
        is SocketTimeoutException -> NetworkException.TimedOutException(this)
        is UnknownHostException -> NetworkException.ServerUnreachableException(this)
        is retrofit2.HttpException -> {
            var body: ErrorBody? = null

            try {
                // Any exception from reading or parsing the error body is swallowed, so
                // HttpCallException is still built, just with a null body.
                body = gson.fromJson(response()?.errorBody()?.charStream(), TypeToken.get(ErrorBody::class.java))
            } catch (e: Exception) {
                // an unreadable error body leaves body as null
            }

            NetworkException.HttpCallException(this, body)
        }
        is HttpDataSource.InvalidResponseCodeException -> {
            // This branch is checked before HttpDataSourceException, its superclass, so status
            // errors keep their code. A null message becomes an empty string, and no body is
            // attached.
            NetworkException.HttpCallException(this, responseCode, responseMessage ?: "", null)
        }
        is HttpDataSource.HttpDataSourceException -> {
            // Only the connection-failed and connection-timeout reasons are remapped; other
            // data-source errors are returned as they are.
            when (this.reason) {
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {
                    NetworkException.ServerUnreachableException(this)
                }
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                    NetworkException.TimedOutException(this)
                }
                else -> this
            }
        }
        else -> this
    }
}

fun retrofit2.HttpException.isNotFound(): Boolean {
    return this.code() == 404
}
