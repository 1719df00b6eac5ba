/*
 * Tracks whether the admin session is active, runs logout and registers the device's push token
 * for alert messages. sessionState merges results pushed by checkActiveSession with token-expiry
 * signals, and it is collected eagerly in viewModelScope. logoutEventsFlow emits once the logout
 * call has finished. updateAlertsPushObserver keeps the current registration job and the last
 * token that registered successfully, so that repeated calls skip work already done.
 */
package io.moj.mobile.android.fleet.feature.admin

import alerts.AlertsApiInteractor
import androidx.lifecycle.viewModelScope
import auth.AuthInteractor
import account.auth.TokenExpiryListener
import com.google.firebase.messaging.FirebaseMessaging
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.util.extensions.safeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import coroutines.CoroutineContextProvider
import app.state.ErrorResult
import app.session2.SessionRepository
import app.util3.simpleClassName

class AdminSessionViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val sessionRepository: SessionRepository,
    channelAccessTokenExpiredListener: TokenExpiryListener,
    private val alertsApiInteractor: AlertsApiInteractor,
    private val authInteractor: AuthInteractor
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Replay of one keeps the latest check result, so it stays available to the merged flow.
     */
    private val sessionActiveState = MutableSharedFlow<Boolean?>(replay = 1)
    /**
     * Starts at true, so the session counts as active until something reports otherwise. Each
     * expiry signal maps to false, and a later checkActiveSession result can set it back.
     */
    val sessionState = merge(
        sessionActiveState,
        channelAccessTokenExpiredListener.expiredSignal.receiveAsFlow().map { false }
    ).stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Without replay or a buffer, an event emitted while nobody is collecting is dropped rather
     * than kept for later collectors.
     */
    private val logoutEvents = MutableSharedFlow<Unit>()
    val logoutEventsFlow = logoutEvents.asSharedFlow()

    private var alertsPushJob: Job? = null
    private var alertsPushToken: String? = null

    fun checkActiveSession() {
        viewModelScope.launch {
            sessionActiveState.emit(withContext(mainContext) {
                sessionRepository.isAuthenticated()
            })
        }
    }

    fun logout() {
        viewModelScope.launch {
            withContext(mainContext) {
                authInteractor.logout()
            }
            // Sent only after the logout call returns. If that call throws, no event is emitted.
            logoutEvents.emit(Unit)
        }
    }

    fun updateAlertsPushObserver() {
        viewModelScope.launch {
            // If the previous job is still running, this call waits for it and then returns
            // without starting another, because that job is already registering a token. Either
            // way, the finally block clears the stored job reference.
            var isPreviousJobRunning = false
            // Wait for a registration still in progress instead of starting another one
            alertsPushJob?.let { job ->
                try {
                    if (!job.isCompleted) {
                        isPreviousJobRunning = true
                        job.join()
                    }
                } finally {
                    alertsPushJob = null
                }
            }
            if (isPreviousJobRunning) {
                return@launch
            }
            alertsPushJob = launch(mainContext) {
                val token = FirebaseMessaging.getInstance().safeToken()
                if (token == null) {
                    AppLogger.debug(simpleClassName, "Token is null", null)
                    return@launch
                }
                // alertsPushToken is set only on a Dismissed result, so after an error the next
                // call tries to register the same token again.
                if (token == alertsPushToken) {
                    AppLogger.debug(simpleClassName, "Token: $token already registered for alerts push messages", null)
                    return@launch
                }

                when (val result = withContext(mainContext) { alertsApiInteractor.register(token) }) {
                    is ErrorResult.Dismissed -> {
                        AppLogger.debug(simpleClassName, "Observer for alerts push messages updated, token: $token", null)
                        alertsPushToken = token
                    }

                    is ErrorResult.Error -> {
                        AppLogger.error(simpleClassName, "Error while registering observer for alerts push messages", result.cause)
                    }

                    else -> Unit
                }
            }
        }
    }
}
