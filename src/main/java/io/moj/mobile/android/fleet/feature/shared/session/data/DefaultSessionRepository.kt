/*
 * Implements SessionRepository using the Pelrario client, an account authenticator, and one
 * preference that holds the session start time. Login calls the server, stores the returned user
 * with the current access token, and records the server time as the session start. getSessionInfo
 * reads the role from the token and fills in a missing start time. Logout invalidates the token
 * and clears every preference marked for removal.
 */
package io.moj.mobile.android.fleet.feature.shared.session.data

import android.content.Context
import auth.Credentials
import app.session.AccountAuthenticator
import io.moj.java.sdk.PelrarioClient
import io.moj.java.sdk.model.User
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.shared.session.NoActiveSessionException
import retrofit2.HttpException
import retrofit2.awaitResponse
import servertime.ServerTimeProvider
import app.session2.SessionInfo
import app.session2.SessionRepository
import user.UserRole

internal open class DefaultSessionRepository(
  private val context: Context,
  private val pelrarioClient: PelrarioClient,
  private val authenticator: AccountAuthenticator,
  private val sessionStartPreferences: AppPreferences,
  private val serverTimeProvider: ServerTimeProvider,
) : SessionRepository {

  override suspend fun login(credentials: Credentials): User? {
    val response = pelrarioClient.login(credentials.username, credentials.password).awaitResponse()
    // A failed raw response throws HttpException, so login returns null only when a successful
    // response has no body.
    if (!response.raw().isSuccessful) {
      throw HttpException(response)
    }

    return response.body()?.apply {
      // Only sign-up credentials pass a username on to storeAccount; plain login passes null.
      val signUpUsername = (credentials as? Credentials.SignUpCredentials)?.username
      setUser(signUpUsername, createdOn.toLong())
      setSessionStartTimestamp()
    }
  }

  override suspend fun logout(): Boolean {
    // This is read before the token is invalidated, so the result tells whether a session existed
    // when logout began.
    val isLoggedIn = isAuthenticated()
    authenticator.invalidateAccessToken(authenticator.getAccessToken())
    sessionStartPreferences.remove(context)
    // Along with the session start entry, this removes every AppPreferences entry whose
    // clearOnLogout is set.
    AppPreferences.values().forEach { preference ->
      if (preference.clearOnLogout) {
        preference.remove(context)
      }
    }
    return isLoggedIn
  }

  /**
   * Each call that finds a token also overwrites the stored session start with the current server
   * time.
   */
  final override suspend fun isSessionValid(): Boolean =
    if (authenticator.getAccessToken() != null) {
      setSessionStartTimestamp()
      true
    } else {
      false
    }

  final override fun getSessionInfo(): SessionInfo {
    val jwtRole = try {
      authenticator.getUserIdFromToken()
    } catch (error: IllegalStateException) {
      throw NoActiveSessionException
    }

    // SuperAdmin is treated the same as Admin
    val userRole = when (jwtRole.lowercase()) {
      "Driver".lowercase() -> UserRole.UserRoleDriver
      "Admin".lowercase() -> UserRole.UserRoleAdmin
      "SuperAdmin".lowercase() -> UserRole.UserRoleAdmin
      else -> UserRole.UserRoleUnknown(jwtRole)
    }

    val signUpDate = authenticator.getSignUpDate()
    // Without a stored start timestamp, the current server time is stored and used
    val timestamp = sessionStartPreferences.getLongValue(context).takeIf {
      // A stored value of zero or below counts as missing.
      it > 0
    } ?: getSessionStartTimestamp().also { sessionStartPreferences.setValue(context, it) }

    return SessionInfo(
      sessionStartedTimestamp = timestamp,
      userRole = userRole,
      jwtRole = jwtRole,
      accountSignUpDate = signUpDate,
    )
  }

  private fun setSessionStartTimestamp() {
    val time = getSessionStartTimestamp()
    sessionStartPreferences.setValue(context, time)
  }

  private fun User.setUser(signUpUsername: String?, createdOn: Long) =
    authenticator.storeAccount(authenticator.getAccessToken(), this, signUpUsername, createdOn)

  final override suspend fun isAuthenticated(): Boolean = authenticator.getAccessToken() != null

  private fun getSessionStartTimestamp(): Long = serverTimeProvider.getServerTime()

  private companion object
}
