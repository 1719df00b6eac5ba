package io.moj.mobile.android.fleet.view.splash

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.lifecycle.F_2
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import auth.AuthInteractor
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import coroutines.CoroutineContextProvider
import deeplink.DeepLinkParser
import directions.InitialSetupDirections
import fleet.config.remote.ForceUpdateChecker
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.domain.OnboardingLinkData
import io.moj.mobile.android.fleet.library.firebaseConfigIntegration.FirebaseConfigIntegration
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import livedata.SingleLiveEvent
import logging.AppLogger
import navigation.NavigationCommand
import app.session2.SessionRepository
import util.simpleClassName
import app.vehicle.repository.VehicleRepository

/**
 * View Model in charge of deciding where to route the user once the app opens.
 */
class SplashVM(
    coroutineContextProvider: CoroutineContextProvider,
    private val context: Context,
    private val deepLinkParser: DeepLinkParser,
    private val authInteractor: AuthInteractor,
    private val sessionRepository: SessionRepository,
    private val driverProfileInteractor: VehicleRepository,
    private val forceUpdateInteractor: ForceUpdateChecker,
) : BaseViewModel(coroutineContextProvider) {

    val networkErrorChannel = SingleLiveEvent<NetworkException>()
    val networkErrors = SingleLiveEvent<NetworkException>()
    val launchEvents = F_2<Boolean>()

    private val forceUpdateState = MutableStateFlow(false)

    val networkErrorEvents = networkErrors

    private val effectFlow = MutableSharedFlow<Unit>()

    private val deepLinkChannel = MutableSharedFlow<Intent>()

    /**
     * Also publishes a required update to forceUpdateState; a false result leaves the state
     * untouched.
     */
    private suspend fun checkForceUpdate(): Boolean {
        val isRequired = forceUpdateInteractor.isForceUpdateRequired()
        if (isRequired) {
            forceUpdateState.emit(true)
        }
        return isRequired
    }

    private suspend fun fetchRemoteConfig() {
        // A failed fetch is only logged, so startup continues with whatever config is already
        // active.
        try {
            FirebaseConfigIntegration.fetchAndActivateConfig()
        } catch (e: FirebaseConfigIntegration.FirebaseException) {
            AppLogger.DEFAULT.error(simpleClassName(this), "Remote config fetch was failed!", e)
        }
    }

    private suspend fun handleDynamicLink(intent: Intent): Boolean {
        // Any failure looking up the link, including cancellation of the lookup, is logged and
        // treated as no link.
        val dynamicLink: PendingDynamicLinkData? = try {
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent).await()
        } catch (throwable: Throwable) {
            AppLogger.DEFAULT.warning(simpleClassName(this), "getDynamicLink:onFailure", throwable)
            return false
        }

        // No dynamic link found
        if (dynamicLink == null) {
            // Check for internet access
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network this is null, which is treated as offline.
            val netInfo: NetworkInfo? = cm.activeNetworkInfo

            // Return if there is internet connection
            if (netInfo != null && netInfo.isConnectedOrConnecting) {
                // Online with no link: nothing was handled, so the caller carries on with normal
                // routing.
                return false
            }

            // When there is no internet connection
            networkErrors.j(
                NetworkException.ServerUnreachableException(
                    IOException("No internet")
                )
            )
            return true
        }

        // Found a link, try to parse it
        val link: Uri? = dynamicLink.link
        if (link != null) {
            // Only the onboarding path is handled; any other path or a missing link returns false.
            if (link.encodedPath == resourceManager.getString(R.string.deep_link_path_onboarding)) {
                return try {
                    val onboardingData = with(link) {
                        // First name, last name and email may be absent and become empty strings;
                        // phone number and reset token are required.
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

                    // The onboarding data goes to the initial setup screen instead of normal
                    // routing.
                    postEffect(InitialSetupDirections(onboardingData, 0))
                    true
                } catch (e: IllegalArgumentException) {
                    AppLogger.DEFAULT.warning(
                        simpleClassName(deepLinkParser), "Unanable to parse onboarding link", e
                    )
                    false
                }
            }
        }

        return false
    }

    private fun postEffect(effect: NavDirections) {
        navigationEvent.j(NavigationCommand.To(effect))
    }

    private fun navigateToNext() {
        // Navigation action leading past the splash screen
        postEffect(ActionOnlyNavDirections(2131361938))
    }
}
