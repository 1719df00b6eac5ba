package servertime

import okhttp3.Response

/**
 * Source of server-side time, fed from HTTP responses.
 */
interface ServerTimeProvider {

    /**
     * Returns the server time.
     */
    fun getServerTime(): Long

    /**
     * Records the server time from the given response.
     */
    fun recordServerTime(response: Response)

}
