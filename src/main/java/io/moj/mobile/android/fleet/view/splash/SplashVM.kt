/*
 * Decides where the user goes after the splash screen. processTransition runs four steps in order:
 * a Remote Config fetch whose failures are only logged, the force-update check, an onboarding
 * dynamic link, and then auto-login. The first step that settles the route stops the rest. Results
 * leave through separate outlets: forceUpdateState, navigationEvents for onboarding or sign-in,
 * authSuccessFlow, two network-error events and deepLinkChannel. launchEvents is true while a step
 * is running. autoLoginJob holds the only login attempt, so a retry or cancel can replace or stop
 * it.
 */
package io.moj.mobile.android.fleet.view.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import auth.AuthInteractor
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import auth.AuthState
import coroutines.CoroutineContextProvider
import directions.InitialSetupDirections
import fleet.config.remote.ForceUpdateChecker
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.domain.OnboardingLinkData
import io.moj.mobile.android.fleet.library.firebaseConfigIntegration.FirebaseConfigIntegration
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import app.navigation.NavAction
import app.observe.SingleLiveEvent
import logging.AppLogger
import app.session2.SessionRepository
import app.util3.simpleClassName
import app.vehicle.repository.VehicleRepository

/**
 * View Model in charge of deciding where to route the user once the app opens.
 */
class SplashViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    private val context: Context,
    private val authInteractor: AuthInteractor,
    private val session: SessionRepository,
    private val vehicleRepository: VehicleRepository,
    private val forceUpdateChecker: ForceUpdateChecker,
) : BaseViewModel(coroutineContextProvider) {

    /**
     * Set only by processTransition's catch, whereas networkErrors gets login failures and the
     * offline check; networkErrorEvents below is the same object as networkErrors.
     */
    val networkErrorFlow = SingleLiveEvent<NetworkException>()
    val networkErrors = SingleLiveEvent<NetworkException>()
    val launchEvents = MutableLiveData<Boolean>()

    val forceUpdateState = MutableStateFlow(false)

    val networkErrorEvents = networkErrors

    /**
     * Has no replay, so an emission made while nothing collects is lost.
     */
    val authSuccessFlow = MutableSharedFlow<Unit>()

    val deepLinkChannel = MutableSharedFlow<Intent>()

    private var autoLoginJob: Job? = null

    /**
     * Routing on app open: Remote Config and the force-update check first, then an onboarding
     * dynamic link, then auto-login. A network failure on the way is offered for a retry of the
     * whole transition.
     */
    fun processTransition(intent: Intent) {
        launchCoroutine {
            launchEvents.value = true
            try {
                fetchRemoteConfig()
                // Short-circuits: no dynamic link is read once a force update is required.
                // handleDynamicLink returns true both after an onboarding navigation and after an
                // offline error.
                if (checkForceUpdate() || handleDynamicLink(intent)) {
                    launchEvents.value = false
                } else {
                    // Starts its own job, which sets launchEvents again.
                    attemptAutoLogin()
                }
            } catch (e: NetworkException) {
                launchEvents.value = false
                networkErrorFlow.setValue(e)
            }
        }
    }

    /**
     * Resumes a stored session: an authorized session goes on to the role's home through
     * authSuccessFlow, a network failure is offered for a retry, anything else leads to sign-in.
     */
    fun attemptAutoLogin() {
        // Cancels an earlier attempt so two logins never run at once or emit twice.
        autoLoginJob?.cancel()
        autoLoginJob = launchScoped {
            launchEvents.value = true
            val state = authInteractor.login()
            launchEvents.value = false
            // An error with a non-network cause, and any other state, lead to sign-in.
            when {
                state is AuthState.AuthStateAuthorized -> authSuccessFlow.emit(Unit)
                state is AuthState.AuthStateError && state.cause is NetworkException ->
                    networkErrors.setValue(state.cause)
                else -> navigateToNext()
            }
        }
    }

    /**
     * The cancelled job may stop inside login() before its own reset, so launchEvents is cleared
     * here.
     */
    fun cancelAutoLogin() {
        autoLoginJob?.cancel()
        launchEvents.value = false
        navigateToNext()
    }

    /**
     * The update itself happens in the store: the fragment opens the app's store page for every
     * event on deepLinkChannel.
     */
    fun startForceUpdate(activity: Activity) {
        launchCoroutine {
            deepLinkChannel.emit(activity.intent)
        }
    }

    private suspend fun checkForceUpdate(): Boolean {
        // Compared with true, so only an explicit true triggers the update screen.
        val isRequired = forceUpdateChecker.isForceUpdateRequired() == true
        if (isRequired) {
            // Nothing in this class sets it back to false.
            forceUpdateState.emit(true)
        }
        return isRequired
    }

    private suspend fun fetchRemoteConfig() {
        try {
            FirebaseConfigIntegration.fetchAndActivateConfig()
        } catch (e: FirebaseConfigIntegration.FirebaseException) {
            AppLogger.logSevere(simpleClassName(), "Remote config fetch was failed!", e)
        }
    }

    private suspend fun handleDynamicLink(intent: Intent): Boolean {
        // Any failure to read the link counts as no onboarding, and routing goes on to auto-login.
        val dynamicLink: PendingDynamicLinkData? = try {
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent).await()
        } catch (throwable: Throwable) {
            AppLogger.logWarning(simpleClassName(), "getDynamicLink:onFailure", throwable)
            return false
        }

        // No dynamic link found
        if (dynamicLink == null) {
            // Check for internet access
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Null when there is no active network, which is treated as offline.
            val netInfo: NetworkInfo? = cm.activeNetworkInfo

            // Return if there is internet connection
            if (netInfo != null && netInfo.isConnectedOrConnecting) {
                return false
            }

            // When there is no internet connection
            networkErrors.setValue(
                NetworkException.ServerUnreachableException(
                    IOException("No internet")
                )
            )
            // True stops processTransition before auto-login, since the offline error is offered
            // for a retry instead.
            return true
        }

        // Found a link, try to parse it
        val link: Uri? = dynamicLink.link
        if (link != null) {
            // Only an exact path match is parsed; other links return false and auto-login runs.
            if (link.encodedPath == context.getString(R.string.deep_link_path_onboarding)) {
                return try {
                    // phoneNumber and resetToken must be present and non-empty, or the throw lands
                    // in the catch below and returns false. The other fields default to empty, so
                    // a link carrying only those two keys still works.
                    val onboardingData = with(link) {
                        val firstName = getQueryParameter("firstName") ?: ""
                        val lastName = getQueryParameter("lastName") ?: ""
                        val phoneNumber = getQueryParameter("phoneNumber")
                            .takeIf { !it.isNullOrEmpty() }
                            ?: throw IllegalArgumentException(
                                "PhoneNumber in query parameter cannot be null or empty"
                            )
                        val email = getQueryParameter("email") ?: ""
                        val resetToken = getQueryParameter("resetToken")
                            .takeIf { !it.isNullOrEmpty() }
                            ?: throw IllegalArgumentException(
                                "ResetToken in query parameter cannot be null or empty"
                            )
                        OnboardingLinkData(firstName, lastName, phoneNumber, email, resetToken)
                    }

                    // Opens the initial setup screen; returning true keeps auto-login from
                    // running.
                    postEffect(InitialSetupDirections(onboardingData))
                    true
                } catch (e: IllegalArgumentException) {
                    AppLogger.logWarning(
                        simpleClassName(), "Unanable to parse onboarding link", e
                    )
                    false
                }
            }
        }

        return false
    }

    fun postEffect(effect: NavDirections) {
        // navigationEvents comes from BaseViewModel; each direction is wrapped as a NavAction.To.
        navigationEvents.setValue(NavAction.To(effect))
    }

    /**
     * Used both for failed or refused logins and for a user-cancelled login.
     */
    private fun navigateToNext() {
        // Navigation action leading past the splash screen
        postEffect(ActionOnlyNavDirections(R.id.action_splash_to_signIn))
    }
}
