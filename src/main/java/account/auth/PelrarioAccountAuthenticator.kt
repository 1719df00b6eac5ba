/*
 * Serves AccountManager auth-token requests for this account type; of its operations, only token
 * retrieval, the token label and the feature check return results. getAuthToken returns the cached
 * access token while its stored expiry is still in the future. Otherwise it sends the stored
 * refresh token through the client obtained from Koin, making up to three attempts. It then saves
 * the new token, refresh token and expiry with AccountHelper.storeToken and returns the new token.
 * The next call reads the expiry that AccountHelper wrote, so both classes must agree on key names
 * and on milliseconds.
 */
package account.auth

import retrofit2.Response
import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import io.moj.java.sdk.PelrarioClient
import io.moj.java.sdk.auth.AccessToken
import io.moj.java.sdk.auth.DeviceIdProvider
import io.moj.java.sdk.logging.Log
import io.moj.java.sdk.model.response.AuthResponse
import io.moj.mobile.android.fleet.R
import org.koin.java.KoinJavaComponent
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.logging.Level

class PelrarioAccountAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

    companion object {
        /** Debug Tag.  */
        private val TAG = PelrarioAccountAuthenticator::class.java.simpleName
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String,
        requiredFeatures: Array<String>,
        options: Bundle
    ): Bundle {
        // Accounts cannot be added, confirmed, edited or updated through this authenticator; each
        // of those calls throws.
        throw UnsupportedOperationException()
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle
    ): Bundle {
        throw UnsupportedOperationException()
    }

    override fun editProperties(
        response: AccountAuthenticatorResponse,
        accountType: String
    ): Bundle {
        throw UnsupportedOperationException()
    }

    /**
     * Builds the result Bundle synchronously, so any network refresh runs on the thread that
     * called it.
     */
    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle {
        var freshToken = false
        var newToken: String? = null
        var result: Response<*>? = null
        val accountManager = AccountManager.get(context)
        // Reads the cache directly without calling back into this authenticator; it is empty when
        // no token has been stored.
        val cachedToken = accountManager.peekAuthToken(account, authTokenType)

        // If the authenticator token has expired, refresh.
        var expiredTimestamp: Long = 0

        // Check if expired timestamp exists
        val expiredTimestampString = accountManager.getUserData(
            account,
            "KEY_EXPIRES_TIMESTAMP"
        )
        // An empty, missing or non-numeric value, including a negative one, leaves the expiry at
        // 0.
        if (!TextUtils.isEmpty(expiredTimestampString) && TextUtils.isDigitsOnly(expiredTimestampString)) {
            expiredTimestamp = expiredTimestampString.toLong()
        }
        if (!TextUtils.isEmpty(cachedToken)) {
            // Check if token is still fresh
            val currentTimestampString = AccountManager.get(context).getUserData(account, "KEY_EXPIRES_TIMESTAMP")
            var currentTimestamp: Long = 0
            if (!TextUtils.isEmpty(currentTimestampString) && TextUtils.isDigitsOnly(currentTimestampString)) {
                // Stored expiry minus now; for example, 5,000 minus 4,000 gives 1,000, which is
                // positive, so the token counts as fresh.
                currentTimestamp = currentTimestampString.toLong() - System.currentTimeMillis()
            }
            freshToken = currentTimestamp > 0
        }
        var refreshToken: String? = null
        // The refresh token is only read when the cached token is missing or stale, so a fresh
        // token skips the network entirely.
        if (!freshToken) {
            refreshToken = accountManager.getUserData(account, "KEY_REFRESH_TOKEN")
        }

        // Refresh if necessary
        if (!TextUtils.isEmpty(refreshToken)) {
            Log.c(Level.INFO, TAG, "Access token expired, refreshing...", null)
            var i = 0
            val numRetries = 3
            var exception: IOException? = null
            var postTimeMillis: Long = 0
            // An unsuccessful response is retried, up to three attempts, while an IOException
            // stops the loop at once; result keeps the last response.
            while (i < numRetries) {
                postTimeMillis = System.currentTimeMillis()
                try {
                    result = KoinJavaComponent.get<PelrarioClient>(PelrarioClient::class.java).h.f(
                        "refresh_token",
                        refreshToken,
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        KoinJavaComponent.get<DeviceIdProvider>(DeviceIdProvider::class.java).id
                    ).execute()
                    if (result!!.isSuccessful) {
                        break
                    }
                } catch (e: IOException) {
                    exception = e
                    break
                }
                i++
            }
            if (null == exception) {
                // After three unsuccessful responses nothing is stored and freshToken stays false,
                // so the bundle carries no token.
                if (!(result!!.isSuccessful)) {
                    Log.a(TAG, "Removing User ID. This will prevent notifications from making server requests.")
                } else {
                    val authResponse = result.body() as AuthResponse?
                    newToken = authResponse?.a()
                    // The expiry is measured from when the request was sent. For example,
                    // 1,000,000 ms plus 3,600 s gives 4,600,000 ms; a missing body gives 0 s, so
                    // the token is already expired.
                    expiredTimestamp = postTimeMillis + TimeUnit.SECONDS.toMillis(authResponse?.b() ?: 0L)
                    val expiringAccessToken: AccessToken = AccessToken(newToken, authResponse?.c(), expiredTimestamp)
                    val pelrarioClient = KoinJavaComponent.get<PelrarioClient>(PelrarioClient::class.java)
                    AccountHelper.storeToken(
                        context,
                        account,
                        expiringAccessToken,
                        pelrarioClient.environment
                    )
                    freshToken = true
                }
            } else {
                Log.c(Level.WARNING, TAG, "Error trying to refresh access token", exception)
            }
        } else {
            // This branch is also reached when the token is stale and there is no refresh token;
            // freshToken is false then, so the cached token is not returned.
            newToken = cachedToken
        }
        val resultBundle = Bundle()
        resultBundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
        resultBundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
        // Without a fresh token the caller receives only the account name and type.
        if (freshToken) {
            resultBundle.putString(AccountManager.KEY_AUTHTOKEN, newToken)
            resultBundle.putLong("KEY_EXPIRES_TIMESTAMP", expiredTimestamp)
        }
        Log.a(TAG, "Returning authenticator result with keys: ${resultBundle.keySet()}")
        return resultBundle
    }

    override fun getAuthTokenLabel(authTokenType: String): String {
        return context.getString(R.string.temp_authtoken_label)
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<String>
    ): Bundle {
        val bundle = Bundle()
        // Every feature query is answered false, whatever features are asked for.
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        return bundle
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle {
        throw UnsupportedOperationException()
    }
}
