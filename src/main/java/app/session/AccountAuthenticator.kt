/*
 * Connects the SDK's Authenticator contract to Android's AccountManager, so access tokens are read
 * from, stored in and invalidated on the first account of the app's account type. A token is kept
 * in memory only while no account exists. The constructor registers this instance for
 * account-change broadcasts and loads the account, and onReceive reloads it whenever accounts
 * change. storeAccount creates the account and persists the token, after which getAccessToken
 * fetches the token from AccountManager and returns null for one saved under a different
 * environment's API URL.
 */
package app.session

import io.moj.mobile.android.fleet.R
import com.google.gson.Gson
import account.auth.AccountHelper
import account.auth.BasicAuthHeader
import account.auth.JsonWebToken
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.util3.simpleClassName
import com.google.gson.JsonSyntaxException
import io.moj.java.sdk.Environment
import io.moj.java.sdk.auth.AccessToken
import io.moj.java.sdk.auth.Authenticator
import io.moj.java.sdk.logging.Log
import io.moj.java.sdk.model.User
import io.moj.java.sdk.model.interfaces.Base64Decoder
import io.moj.mobile.android.fleet.core.remote.environment.PelrarioEnvironments
import java.io.IOException
import java.util.concurrent.locks.ReentrantReadWriteLock
import java.util.logging.Level
import logging.AppLogger

internal class AccountAuthenticator(context: Context,
                                    private val environment: Environment?,
                                    private val base64Decoder: Base64Decoder,
                                    private val gson: Gson) : BroadcastReceiver(), Authenticator {

    private val context: Context
    /**
     * Each token method takes the write lock, even for reads, so token lookups and updates run one
     * at a time.
     */
    private val lock = ReentrantReadWriteLock()

    /**
     * The first account of the app's type, or null; refreshAccount and storeAccount replace it.
     */
    private var account: Account? = null
    /**
     * Non-null only while no account exists; getAccessToken then returns it without asking
     * AccountManager.
     */
    private var accessToken: AccessToken? = null

    init {
        this.context = context.applicationContext
        // Registering before refreshAccount means any later account change reaches onReceive and
        // reloads the account.
        this.context.registerReceiver(this, loginChangedFilter)
        refreshAccount()
    }

    /**
     * A null token does nothing; otherwise the cached copy is dropped only if it equals the given
     * token, and AccountManager invalidates that token string for the account type.
     */
    override fun invalidateAccessToken(accessToken: AccessToken?) {
        Log.debug(simpleClassName, "invalidateAccessToken($accessToken)")
        lock.writeLock().lock()
        // Unlocked by hand because this return comes before the try whose finally would release
        // the lock.
        if (accessToken == null) {
            lock.writeLock().unlock()
            return
        }
        try {
            if (this.accessToken != null && accessToken == this.accessToken)
                this.accessToken = null
            val accountType = AccountHelper.getAccountType(context)
            AccountManager.get(context).invalidateAuthToken(accountType, accessToken.getAccessToken())
        } finally {
            lock.writeLock().unlock()
        }
    }

    override fun setAccessToken(accessToken: AccessToken?) {
        Log.debug(simpleClassName, "setAccessToken($accessToken)")
        lock.writeLock().lock()
        try {
            // With an account, the token is persisted and the in-memory copy is cleared;
            // without one, it is only held in memory until an account is stored.
            if (account != null) {
                AccountHelper.storeToken(
                    context,
                    account!!,
                    accessToken,
                    environment!!
                )
                this.accessToken = null
            } else
                this.accessToken = accessToken
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * The cached token wins; with no account the result is null. Otherwise the token comes from
     * AccountManager without posting an auth-failure notification, paired with the expiry stored
     * in user data.
     */
    override fun getAccessToken(): AccessToken? {
        lock.writeLock().lock()
        try {
            if (accessToken != null)
                return accessToken
            if (account == null)
                return null
            try {
                val manager = AccountManager.get(context)
                val accountType = AccountHelper.getAccountType(context)
                val token = manager.blockingGetAuthToken(account, accountType, false)
                val timestampStr = manager.getUserData(account, "KEY_EXPIRES_TIMESTAMP")
                // A missing or blank expiry becomes 0, while "12345" becomes 12345L.
                val timestamp = if(!timestampStr.isNullOrBlank()) timestampStr.toLong() else 0L
                val environmentName = manager.getUserData(account, "KEY_ENVIRONMENT")
                val environment = PelrarioEnvironments.fromName(context, environmentName)
                val tokenEnvironment = environment?.getApiUrl(2)
                // This comparison runs only when both URLs are known, so an unknown stored
                // environment name or a null configured environment lets the token through.
                if (tokenEnvironment != null && this.environment != null && tokenEnvironment != this.environment.apiUrl) {
                    Log.log(Level.WARNING, simpleClassName, "Stored token for $environment, expecting ${this.environment}. Invalidating...", null)
                    return null
                }
                return AccessToken(token, timestamp)
            } catch (e: IOException) {
                Log.error(simpleClassName, "Error getting auth token for signing request", e)
                return null
            } catch (e: OperationCanceledException) {
                Log.error(simpleClassName, "Error getting auth token for signing request", e)
                return null
            } catch (e: AuthenticatorException) {
                Log.error(simpleClassName, "Error getting auth token for signing request", e)
                return null
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * Decodes the token's second dot-separated part as base64 JSON into JsonWebToken and returns
     * its getFleetRole value. It throws IllegalStateException when no token exists, and returns ""
     * when there are fewer than two parts or the JSON is malformed.
     */
    fun getUserIdFromToken(): String {
        val token = getAccessToken()?.accessToken ?: error("There is no access token")
        // Trailing empty pieces are removed, so "a.b." yields two chunks.
        val chunks = token.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val payload = if (chunks.size >= 2) {
            val secondChunk = base64Decoder.decode(chunks[1])
            try {
                gson.fromJson(secondChunk, JsonWebToken::class.java)
            } catch (e: JsonSyntaxException) {
                AppLogger.DEFAULT.error(BasicAuthHeader.simpleClassName, e)
                null
            }

        } else {
            null
        }
        return payload?.getFleetRole() ?: run {
            Log.log(Level.WARNING, simpleClassName, "Unable to deserialize JWT", null)
            ""
        }
    }

    /**
     * With no account of the type, account becomes null and getAccessToken can only return the
     * cached token.
     */
    private fun refreshAccount() {
        val manager = AccountManager.get(context)
        lock.readLock().lock()
        try {
            val type = AccountHelper.getAccountType(context)
            val accounts = manager.getAccountsByType(type)
            account = if (accounts.isNotEmpty()) accounts[0] else null
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * The account name is the last email address, else a non-empty userName, else the last phone
     * number, else a default built from the account-type label. The account is then added without
     * a password, user data is set, and the token is stored for the configured environment.
     */
    fun storeAccount(token: AccessToken?,
                     user: User,
                     loginPhoneNumber: String?,
                     signUpDate: Long) {
        Log.debug(simpleClassName, "storeAccount($token, $user, $signUpDate)")
        var accountName = user.emails?.lastOrNull()?.address
        val accountType = AccountHelper.getAccountType(context)
        accountName = accountName
            ?: if (user.userName?.isNotEmpty() == true) user.userName
            else user.phoneNumbers.lastOrNull()?.number
        // For example, a user with no emails, an empty userName and phones [a, b] gets the name b.
        accountName = accountName ?: context.getString(R.string.account_default_username, context.getString(R.string.account_type))
        account = Account(accountName, accountType)
        AccountManager.get(context).addAccountExplicitly(account, null, null)
        loginPhoneNumber?.let {
            AccountManager.get(context).setUserData(
                account,
                "KEY_LOGIN_PHONE_NUMBER",
                it
            )
        }
        AccountManager.get(context).setUserData(account, "KEY_SIGN_UP_DATE",
            signUpDate.toString())
        AccountHelper.storeToken(
            context,
            account!!,
            token,
            environment!!
        )
    }

    /** The sign-up date storeAccount kept with the account; 0 when there is none. */
    fun getSignUpDate(): Long =
        account?.let { AccountManager.get(context).getUserData(it, "KEY_SIGN_UP_DATE") }?.toLongOrNull() ?: 0L

    /**
     * Only the login-accounts-changed action reloads the account; any other intent is ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION == intent.action) {
            Log.debug(simpleClassName, "onReceive(${intent.action})")
            refreshAccount()
        }
    }

    companion object {

        /**
         * Matches only account-change broadcasts; this one filter is shared by every instance.
         */
        private val loginChangedFilter = IntentFilter(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION)
    }
}
