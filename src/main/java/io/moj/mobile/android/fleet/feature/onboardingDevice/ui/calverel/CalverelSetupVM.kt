package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.calverel

import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import coroutines.CoroutineContextProvider
import app.helpers.ErrorMessages
import app.error.ExceptionMapper
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.setup.FinishSetupParams
import io.moj.mobile.android.fleet.library.calverelApi.domain.CalverelService
import io.moj.mobile.android.fleet.library.calverelApi.ui.LiveCalverelVMHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import logging.AppLogger
import navigation.NavigateFinishSetup
import navigation.NavigateInstallAnotherDevice
import interactor.OnboardingInteractor
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import app.util3.simpleClassName
import androidx.navigation.ActionOnlyNavDirections
import navigation.ActionTroubleShooting
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.troubleshooting.TroubleshootingStepsParams

/**
 * View model for the dashcam setup screen. Stream state comes from LiveCalverelVMHelper, which
 * reports stream URL loading failures back through onStreamUrlLoadingError. Navigation and alerts
 * go through the BaseViewModel methods.
 */
class CalverelSetupVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val setupParams: CalverelSetupParams,
    calverelAPIInteractor: CalverelService,
    private val deviceOnboardingInteractor: OnboardingInteractor,
    private val exceptionMapper: ExceptionMapper,
) : BaseViewModel(coroutineContextProviderInterface) {
    /**
     * The helper is built with viewModelScope, so its stream work is cancelled together with this
     * view model.
     */
    val liveCalverelVMHelper =
        LiveCalverelVMHelper(calverelAPIInteractor, mainContext, viewModelScope, ::onStreamUrlLoadingError)
    val streamStatus = liveCalverelVMHelper.streamLabels
    val loadingState = liveCalverelVMHelper.loading
    val liveErrorEvents = liveCalverelVMHelper.refreshEventsFlow

    /**
     * Emits true whenever the stream labels are null. Lazily starts collecting only when the first
     * subscriber arrives, and until then the value is true.
     */
    val isNotStreaming = streamStatus.map { it == null }.stateIn(viewModelScope, SharingStarted.Lazily, true)
    /**
     * Eagerly collects the device count from construction, so the value is already current when it
     * is read. It stays false until the first count arrives.
     */
    val hasInstalledDevices = deviceOnboardingInteractor.observeDevicesCount()
        .map { it > 0 }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val exitEvents = MutableSharedFlow<Unit>()

    /**
     * Set on the first player error and cleared two seconds later. Any player error that arrives
     * while it is set only resets the live view and shows no further alert.
     */
    private var errorHandling = false

    private val showLiveCaptionState = MutableStateFlow(false)
    /**
     * The caption shows when there are no stream labels, or when onInitialStreamLoading last
     * reported true. For example, with labels present and a reported false, the caption is hidden.
     */
    val showLiveCaption =
        combine(streamStatus, showLiveCaptionState) { status, streamingStarted -> status == null || streamingStarted }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    fun startLiveView() {
        launchCoroutine { liveCalverelVMHelper.getLiveStreams(setupParams.imei) }
    }

    fun confirmExit() {
        // The exit event is emitted in the same coroutine, after deleteLiveStream returns.
        launchCoroutine(mainContext) {
            liveCalverelVMHelper.deleteLiveStream()
            exitEvents.emit(Unit)
        }
    }

    fun installAnotherDevice() {
        // resetLiveView starts its own coroutine, so navigation here does not wait for the stream
        // to be deleted.
        launchCoroutine {
            resetLiveView()
            // first() reads a single current count instead of observing it. A count of 0 goes to
            // finish setup with a null first argument and the vehicle name, while 1 or more offers
            // installing another device.
            val installedAnyDevice = deviceOnboardingInteractor.observeDevicesCount().first() > 0
            if (installedAnyDevice) {
                navigate(NavigateInstallAnotherDevice())
            } else {
                navigate(NavigateFinishSetup(setupParams = FinishSetupParams(null, setupParams.vehicleName)))
            }
        }
    }

    /** The tips on connecting the dashcam: its instructions screen. */
    fun navigateToTips() = navigate(ActionOnlyNavDirections(R.id.action_calverelSetup_to_instructions))

    /** The troubleshooting steps of this dashcam. */
    fun navigateToSolutions() = navigate(ActionTroubleShooting(TroubleshootingStepsParams(setupParams.imei, false), 0))

    fun resetLiveView() {
        launchCoroutine(mainContext) { liveCalverelVMHelper.deleteLiveStream() }
    }

    fun onPlayerError(playbackException: PlaybackException) {
        launchCoroutine {
            AppLogger.logSevere(simpleClassName(), "onPlayerError", playbackException)
            if (errorHandling) {
                resetLiveView()
                return@launchCoroutine // ignore all errors, we are resetting now.
            }
            errorHandling = true
            // Only the cause is mapped. When there is no cause, or the cause maps to a network
            // not-found, the value stays null and the generic stream error text is shown.
            var mappedException: Throwable? = playbackException.cause?.let { exceptionMapper.mapFrom(it) }
            if (mappedException is NetworkException && mappedException.isNotFound) {
                mappedException = null
            }
            val errorMessage: String = mappedException?.let { ErrorMessages.getDisplayMessage(appContext, it) }
                ?: appContext.getString(R.string.error_message_stream)
            val title = appContext.getString(R.string.alert_title_stream_error)
            emitAlert(title, errorMessage, appContext.getString(R.string.action_ok))
            // accept further player errors again after a short pause
            launchCoroutine {
                delay(2_000)
                errorHandling = false
            }
            resetLiveView()
        }
    }

    fun onInitialStreamLoading(streamingStarted: Boolean) {
        // Passes the player's initial loading flag to showLiveCaptionState, which drives
        // showLiveCaption.
        launchCoroutine { showLiveCaptionState.emit(streamingStarted) }
    }

    /**
     * This is the helper's error callback. Unlike player errors, it shows the unknown-error title
     * through showErrorMessage. When no display message is found, it falls back to the contact-us
     * text.
     */
    private suspend fun onStreamUrlLoadingError(throwable: Throwable) {
        val exception = exceptionMapper.mapFrom(throwable)
        val errorMessage = ErrorMessages.getDisplayMessage(appContext, exception)
            ?: appContext.getString(R.string.error_message_contact_us)
        val errorTitle = appContext.getString(R.string.alert_title_unknown_error)

        showErrorMessage(errorTitle, errorMessage)
    }

}
