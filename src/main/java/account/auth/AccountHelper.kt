package account.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import io.moj.java.sdk.Environment
import io.moj.java.sdk.auth.AccessToken
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.core.remote.environment.ContextPelrarioEnvironment

/**
 * Stores access tokens and related data on the system account in the AccountManager.
 */
object AccountHelper {

    fun getAccountType(context: Context): String =
        context.getString(R.string.account_type)

    /**
     * The access token goes into the AccountManager auth-token slot, keyed by the account's own
     * type, while the refresh token and expiry are kept as user data. A null token clears all three.
     */
    fun storeToken(context: Context, account: Account, token: AccessToken?, environment: Environment) {
        val accountManager = AccountManager.get(context)
        accountManager.setAuthToken(account, account.type, token?.a)
        accountManager.setUserData(account, "KEY_REFRESH_TOKEN", token?.b)
        // The expiry is stored as a decimal string; getAuthToken reads it back only if it is all
        // digits.
        accountManager.setUserData(account, "KEY_EXPIRES_TIMESTAMP", token?.c?.toString())
        // When the environment is not a ContextPelrarioEnvironment, null is stored, which clears that key.
        accountManager.setUserData(account, "KEY_ENVIRONMENT", (environment as? ContextPelrarioEnvironment)?.pelrarioEnvironment?.name)
    }
}
