package account.auth

import io.moj.java.sdk.auth.OnAccessTokenExpiredListener
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

// A token expiry signal (not state), sent when the access token expires.
class TokenExpiryListener : OnAccessTokenExpiredListener {
    /**
     * The channel is unbuffered (rendezvous), so a signal is only delivered if a receiver is
     * already waiting.
     */
    private val expired = Channel<Unit?>()
    val expiredSignal: ReceiveChannel<Unit?> = expired

    /**
     * trySend never suspends; when no receiver is waiting, the signal is dropped.
     */
    override fun a() {
        runCatching { expired.trySend(null) }
    }
}
