package account.auth

import android.util.Base64

/**
 * Builds the HTTP Basic authorization header from the app's client credentials.
 */
object BasicAuthHeader {

    fun basicAuthHeader(): String {
        val credentials = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"
        // NO_WRAP keeps the header on one line; the standard alphabet keeps '+' and
        // '/' as Basic authentication expects.
        return "Basic ${Base64.encodeToString(credentials.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)}"
    }
}
