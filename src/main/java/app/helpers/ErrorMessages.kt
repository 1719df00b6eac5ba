/*
 * Turns throwables into user-facing text, either as a title/message pair or as a single message,
 * including for media playback errors. Network failures all pass through one mapping that picks
 * localized strings by exception subtype and HTTP status, and it prefers a non-empty
 * server-supplied message where one exists. The other entry points reuse that mapping, so editing
 * it changes what every caller shows.
 */
package app.helpers

import android.content.Context
import androidx.media3.common.PlaybackException
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ErrorMessages {

    @JvmStatic
    fun getErrorTitleAndMessage(context: Context, e: Throwable?): Pair<String, String> {
        // A null e is not a NetworkException. It falls through to the generic title with the
        // literal message "Error".
        return if (e is NetworkException) {
            getNetworkErrorPair(e, context)
        } else {
            Pair(
                first = context.getString(R.string.error),
                second = e?.message ?: "Error",
            )
        }
    }

    /**
     * Returns a single human-readable message for [e].
     * For [NetworkException] returns the message of [getNetworkErrorPair]; otherwise
     * returns [Throwable.getLocalizedMessage] or [Throwable.getMessage].
     */
    @JvmStatic
    fun getDisplayMessage(context: Context, e: Throwable): String? {
        if (e is NetworkException) {
            // Only the message half of the network pair is used, and its title is dropped.
            return getNetworkErrorPair(e, context).second
        }
        // This can return null when the throwable has neither a localized message nor a plain one.
        return e.localizedMessage ?: e.message
    }

    @JvmStatic
    fun getPlaybackErrorMessage(e: PlaybackException): String? {
        // The context is obtained from Koin
        val ctx = object : KoinComponent {
            // inject() is lazy, so the Context is resolved from Koin only when .context is read.
            // That read throws if Koin has no Context definition started.
            val context: Context by inject()
        }.context
        return getDisplayMessage(ctx, e)
    }

    @JvmStatic
    fun getNetworkErrorPair(e: NetworkException, context: Context): Pair<String, String> {
        // This when is an expression with no else branch, so it must cover every NetworkException
        // subtype. A new subtype will not compile until it gets a branch here.
        return when (e) {
            is NetworkException.TimedOutException -> Pair(
                first = context.getString(R.string.request_timed_out),
                second = context.getString(R.string.request_timed_out_message),
            )

            is NetworkException.ServerUnreachableException -> Pair(
                first = context.getString(R.string.server_unreachable),
                second = context.getString(R.string.server_unreachable_message),
            )

            is NetworkException.HttpCallException -> {
                when {
                    // Server errors are checked first. For example, 503 gives the generic error
                    // title, with the server's message if it is non-empty and server_error_message
                    // otherwise.
                    e.errorCode >= 500 -> Pair(
                        first = context.getString(R.string.error),
                        second = e.errorResponse?.message()?.takeIf { it.isNotEmpty() }
                            ?: context.getString(R.string.server_error_message),
                    )

                    // Within 4xx, isUnauthorized is checked before the 400 test. A 400 flagged as
                    // unauthorized therefore still shows invalid_credentials.
                    e.errorCode in 400..499 -> {
                        if (e.isUnauthorized) {
                            Pair(
                                first = context.getString(R.string.error),
                                second = context.getString(R.string.invalid_credentials),
                            )
                        } else if (e.errorCode == 400) {
                            // Plain 400 falls back to the HTTP status message instead of the
                            // generic server text.
                            Pair(
                                first = context.getString(R.string.error),
                                second = e.errorResponse?.message()?.takeIf { it.isNotEmpty() }
                                    ?: e.httpMessage,
                            )
                        } else {
                            // Any other 4xx, such as 404, gets the client_error title.
                            Pair(
                                first = context.getString(R.string.client_error),
                                second = e.errorResponse?.message()?.takeIf { it.isNotEmpty() }
                                    ?: context.getString(R.string.server_error_message),
                            )
                        }
                    }

                    else -> Pair(
                        first = context.getString(R.string.network_error),
                        second = e.errorResponse?.message()?.takeIf { it.isNotEmpty() }
                            ?: context.getString(R.string.server_error_message),
                    )
                }
            }
        }
    }
}
