package io.moj.mobile.android.fleet.feature.elmetra.ui.camera

import android.graphics.Bitmap
import app.outcome.Outcome
import app.photo.ImageStorage
import app.preferences.BooleanPreference
import app.state.Resource2
import app.dalvibex.ElmeTraRepository
import fleet.tire.model.VehicleEntity
import dispatchers.CoroutineContextProvider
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
    private val repository: ImageStorage,
    private val analytic: Analytic,
    private val tireLocation: TireLocation,
    private val vehicleId: String,
    private val fleetId: String,
    private val tutorialWasShown: BooleanPreference,
    private val userRoleEventHelper: UserRoleEventHelper
) : BaseViewModel(contextProvider) {

    /**
     * Exposed mutably so the click listener can reset it to Idle; it starts as Loading.
     */
    val mutableScanState = MutableStateFlow<Outcome>(Outcome.Loading)
    val scanState = mutableScanState as StateFlow<Outcome>

    /**
     * No replay buffer, so an emission with no active collector is lost.
     */
    private val _tutorialEvents = MutableSharedFlow<Unit>()
    val tutorialEvents = _tutorialEvents as SharedFlow<Unit>

    private val _uploadStatus = MutableSharedFlow<Resource2<CalraVioStatus>>()
    val uploadStatus = _uploadStatus as SharedFlow<Resource2<CalraVioStatus>>

    private val _capturedPath = MutableStateFlow<String?>(null)
    val capturedPath = _capturedPath as StateFlow<String?>

    fun onInfoIconClick() {
        launchCoroutine { requestShowTutorial() }
    }

    fun saveImage(bitmap: Bitmap, path: String) {
        // Saves the bitmap, then submits it; the upload result is emitted only after both finish.
        launchScoped {
            val file = repository.saveImage(bitmap, path)
            _uploadStatus.emit(uploadImage(file))
        }
    }

    // The tutorial is only shown once.
    private suspend fun requestShowTutorial() {
        // The flag is set only after the event is emitted, so a click while the tutorial was never
        // shown emits once and later clicks do nothing.
        if (!tutorialWasShown.getBoolean(false)) {
            _tutorialEvents.emit(Unit)
            tutorialWasShown.set(true)
        }
    }

    /**
     * Maps the repository result to UI status, keeping the failure cause unchanged.
     */
    private suspend fun uploadImage(
        file: File
    ): Resource2<CalraVioStatus> = when (
        val result = interactor.submitCheck(
            vehicle = VehicleEntity(fleetId, vehicleId),
            location = TireLocation.entityFromName(tireLocation.name),
            imagePath = file.path ?: EMPTY_PATH
        )
    ) {
        is Resource2.Failure -> Resource2.Failure(result.cause)
        is Resource2.Success -> Resource2.Success(
            item = CalraVioStatus.fromEntity(result.item.status)
        )
    }

    sealed class PermissionUiState {
        object PermissionNone : PermissionUiState()
        data class PermissionErrorState(val permissionState: PermissionResult) :
            PermissionUiState()
    }

    companion object {
        private const val EMPTY_PATH = ""
    }
}
