/*
 * Holds the tire scanner screen's state as flows and runs its work in coroutines. The scan state
 * starts at Loading, which is the ready-to-capture state. A capture sets it to Idle. A decoded
 * photo then goes through saveImage, while a failure sets Error, and setReadyToCapture returns it
 * to Loading. Uploads send the image path, the fleet and vehicle ids and the injected tire
 * location to the repository, and map the answer to a view status.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera

import android.graphics.Bitmap
import app.outcome.Outcome
import app.photo.ImageStorage
import app.preferences.BooleanPreference
import app.state.Resource2
import app.dalvibex.ElmeTraRepository
import fleet.tire.model.VehicleEntity
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.permission.PermissionResult
import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File

class TireScannerViewModel(
    contextProvider: CoroutineContextProvider,
    private val interactor: ElmeTraRepository,
    internal val repository: ImageStorage,
    internal val analytic: Analytic,
    internal val tireLocation: TireLocation,
    private val vehicleId: String,
    private val fleetId: String,
    private val tutorialWasShown: BooleanPreference,
    internal val userRoleEventHelper: UserRoleEventHelper
) : BaseViewModel(contextProvider) {

    /**
     * Public and mutable, so the click listener and the save callback write it directly.
     */
    val mutableScanState = MutableStateFlow<Outcome<TireLocation>>(Outcome.Loading)
    val scanState: StateFlow<Outcome<TireLocation>> = mutableScanState

    /**
     * It has no replay, so an event emitted while nothing collects is lost.
     */
    internal val mutableTutorialEvents = MutableSharedFlow<Unit>()
    val tutorialEvents: SharedFlow<Unit> = mutableTutorialEvents

    internal val mutablePermissionUiState = MutableSharedFlow<PermissionUiState>()
    val permissionUiState: SharedFlow<PermissionUiState> = mutablePermissionUiState

    /**
     * Stays null until a permission result is stored.
     */
    internal val mutablePermissionResult = MutableStateFlow<PermissionResult?>(null)
    val permissionResult: StateFlow<PermissionResult?> = mutablePermissionResult

    val homeNavigation = MutableSharedFlow<Unit>()

    fun onInfoIconClick() {
        launchCoroutine { requestShowTutorial() }
    }

    fun saveImage(bitmap: Bitmap, path: String) {
        // Saves the bitmap, then submits it; the scan state is set once the upload finishes.
        launchScoped { saveAndUpload(bitmap, path) }
    }

    /** After a failed scan the camera is ready for the next capture again. */
    fun setReadyToCapture() {
        mutableScanState.value = Outcome.Loading
    }

    // The tutorial is only shown once.
    internal suspend fun requestShowTutorial() {
        // Emits only while the preference loads true, then writes false to it.
        if (tutorialWasShown.load()) {
            mutableTutorialEvents.emit(Unit)
            tutorialWasShown.toggle(false)
        }
    }

    /**
     * Maps the repository result to a CalraVioStatus on success and passes a failure's cause
     * through unchanged.
     */
    internal suspend fun uploadImage(
        file: File
    ): Resource2<CalraVioStatus> = when (
        val result = interactor.submitCheck(
            vehicle = VehicleEntity(fleetId, vehicleId),
            location = TireLocation.findByName(tireLocation.name),
            imagePath = file.path ?: EMPTY_PATH
        )
    ) {
        is Resource2.Failure -> Resource2.Failure(result.cause)
        is Resource2.Success -> Resource2.Success(
            CalraVioStatus.fromEntity(result.value.status)
        )
    }

    /**
     * The screen's permission UI is either the none state or an error state carrying the
     * PermissionResult behind it.
     */
    sealed class PermissionUiState {
        object PermissionNone : PermissionUiState()
        data class PermissionErrorState(val permissionState: PermissionResult) :
            PermissionUiState()
    }

    companion object {
        /**
         * Used when the file path is null, so submitCheck always gets a String.
         */
        private const val EMPTY_PATH = ""
    }
}
