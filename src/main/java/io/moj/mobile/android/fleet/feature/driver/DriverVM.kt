/*
 * Tracks whether the driver still has an authenticated session and exposes it as live data, plus a
 * shared flow that fires after logout. The state starts from a repository check launched in init
 * and can be re-checked on demand. It is forced to false whenever the token-expiry listener
 * signals. A separate profile load sends the driver's identity to both the analytics tracker and
 * Intercom.
 */
package io.moj.mobile.android.fleet.feature.driver

import logging.AppLogger
import account.auth.TokenExpiryListener
import app.analytics.model.AnalyticUser
import app.util3.simpleClassName
import androidx.lifecycle.viewModelScope
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.util.extension.emitUnit
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.shared.session.NoActiveSessionException
import io.moj.mobile.android.fleet.util.livedata.CoroutineLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import coroutines.CoroutineContextProvider
import app.state.Resource2
import app.session2.SessionRepository
import app.vehicle.repository.VehicleRepository
import auth.AuthInteractor

class DriverVM(
  coroutineContextProvider: CoroutineContextProvider,
  private val sessionRepo: SessionRepository,
  private val vehicleRepository: VehicleRepository,
  private val tokenExpiryListener: TokenExpiryListener,
  private val analytic: Analytic,
  private val authInteractor: AuthInteractor
) : BaseViewModel(coroutineContextProvider) {

  /**
   * Holds the most recent check so a concurrent checkActiveSession call can join it; it is cleared
   * once a later call has looked at it.
   */
  private var sessionCheckJob: Job? = null

  // Session ends as soon as the access token is reported as expired
  private val _hasActiveSession = CoroutineLiveData<Boolean>(viewModelScope) { liveData ->
    tokenExpiryListener.expiredSignal.receiveAsFlow().collect {
      liveData.value = false
    }
  }
  val activeSessionState = _hasActiveSession
  /**
   * Emits after logout finishes. With no replay, only collectors subscribed at that moment receive
   * it.
   */
  val sessionEvents = MutableSharedFlow<Unit>()


  init {
    launchCoroutine {
      // Stored so that an early checkActiveSession call waits for this initial check rather than
      // racing it.
      sessionCheckJob = launchScoped {
        val hasActiveSession = withContext(ioContext) {
          sessionRepo.isAuthenticated()
        }
        _hasActiveSession.value = hasActiveSession
      }
    }
  }

  /**
   * A call made while a check is running returns that check's result. Otherwise, including when
   * the stored check has already finished, a fresh check starts. Example: a call during the init
   * check only joins it, and a second call then finds the job null and starts a new one.
   */
  fun checkActiveSession() {
    launchCoroutine {
      // A check that is still running is awaited instead of being started again
      var checkInProgress = false
      sessionCheckJob?.let { job ->
        try {
          if (!job.isCompleted) {
            checkInProgress = true
            job.join()
          }
        } finally {
          // Clearing the job in finally means the next call always starts a new check, even if the
          // join was cancelled.
          sessionCheckJob = null
        }
      }
      if (checkInProgress) return@launchCoroutine
      sessionCheckJob = launchScoped {
        val hasActiveSession = withContext(ioContext) {
          sessionRepo.isAuthenticated()
        }
        _hasActiveSession.value = hasActiveSession
      }
    }
  }

  fun logout() {
    launchCoroutine {
      withContext(ioContext) { authInteractor.logout() }
      // Reached only if logout returns normally, so a thrown error skips the event.
      sessionEvents.emitUnit()
    }
  }

  fun updateDriverAnalyticInfo() {
    launchCoroutine {
      val result = withContext(ioContext) { vehicleRepository.loadProfile(true) }
      // Any result other than Success stops here without identifying anyone, and only Failure is
      // logged.
      if (result !is Resource2.Success) {
        if (result is Resource2.Failure) {
          AppLogger.error(simpleClassName(), "error while receiving ADMIN profile info", null)
        }
        return@launchCoroutine
      }
      // A missing session is tolerated: the sign-up date and role become null, and analytics
      // receives an empty role.
      val sessionInfo = try {
        withContext(ioContext) { sessionRepo.getSessionInfo() }
      } catch (e: NoActiveSessionException) {
        null
      }
      val profile = result.value
      analytic.identify(
        AnalyticUser(
          profile.id.orEmpty(),
          "${profile.firstName} ${profile.lastName}",
          profile.email,
          mapOf(
            "fleetId" to profile.fleetId.orEmpty(),
            "organizationId" to profile.organizationId.orEmpty(),
            "userRole" to sessionInfo?.jwtRole.orEmpty()
          )
        )
      )
      val attributes = UserAttributes.Builder()
        .withName("${profile.firstName} ${profile.lastName}")
        .withEmail(profile.email)
        .withPhone(profile.phone)
        .withSignedUpAt(sessionInfo?.accountSignUpDate)
        .withCustomAttribute("userRole", sessionInfo?.jwtRole)
        .build()
      // The same profile id, empty if absent, keys both the analytics user and the Intercom
      // registration.
      val registration = Registration.create().withUserId(profile.id.orEmpty()).withUserAttributes(attributes)
      Intercom.client().registerIdentifiedUser(registration)
    }
  }
}
