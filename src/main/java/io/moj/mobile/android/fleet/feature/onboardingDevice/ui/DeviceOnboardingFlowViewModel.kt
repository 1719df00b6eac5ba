package io.moj.mobile.android.fleet.feature.onboardingDevice.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.remote.source.AuthApiInteractor
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import app.garsaro.IntentFactory

internal class DeviceOnboardingFlowViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val authApiInteractor: AuthApiInteractor,
    private val activityStarter: IntentFactory,
    isFlagged: Boolean?
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * A null flag is treated as false.
     */
    var shouldFinishOnExit: Boolean = isFlagged ?: false

    /** A flow entered from the admin home refreshes its fleet once a device is onboarded; a mandatory one starts the home afresh. */
    val refreshAdminFleet: Boolean get() = !shouldFinishOnExit

    /** Set while the exit dialog is up; cleared when the flow navigates on. */
    var isShowingExitDialog = false

    /**
     * Has no replay and no buffer, so emit suspends until a collector takes the intent, and
     * nothing is kept for later collectors.
     */
    val intents = MutableSharedFlow<Intent>()


    /**
     * Handles logging out of the app
     */
    fun finishFlow(activity: FragmentActivity) {
        launchCoroutine {
            withContext(mainContext) {
                authApiInteractor.logout()
            }
            // Runs only after logout returns; if logout throws, no login intent is emitted.
            intents.emit(activityStarter.createIntent(activity))
        }
    }
}
