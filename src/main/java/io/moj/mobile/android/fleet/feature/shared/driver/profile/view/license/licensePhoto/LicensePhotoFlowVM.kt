/*
 * Backs the license photo step of a driver profile flow. When a cropped photo is accepted,
 * saveCroppedImage tracks the tap, raises the loading flag, runs license recognition on the bitmap
 * and stores a width-fitted copy under the app's files directory. It then clears the flag and
 * publishes a LicenseCropResult through navigation, which navigateToFillFragment can wrap with the
 * bootstrap options. The two shared flows carry only Unit signals, for license data changes and
 * for skipping this step.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider
import directions.FillLicenseDirections
import app.observe.SingleLiveEvent
import app.image.BitmapUtils
import io.moj.mobile.android.fleet.analytics.data.event.IUserRoleEventFactory.UserRoleEvent
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.util.extension.emitUnit
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.navigation.NavAction
import app.photo.ImageStorage
import license.LicenseRecognitionInteractor
import app.result2.getOrNull
import app.state.LoadState
import app.util3.simpleClassName

class LicensePhotoFlowVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val context: Context,
    private val licenseRecognitionInteractor: LicenseRecognitionInteractor,
    private val photoLocalRepository: ImageStorage,
    private val analytic: Analytic,
    val bootstrapOptions: DriverDetailsBootstrapOptions,
    val isSkipAllowed: Boolean = false,
    val isCropEnabled: Boolean = true,
    val flowStep: Int,
    private val userRoleEventHelper: UserRoleEventHelper
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Created with no replay, so a signal emitted while nothing collects is lost.
     */
    val licenseDataChanged = MutableSharedFlow<Unit>()

    fun licenseDataUpdated() {
        launchCoroutine {
            licenseDataChanged.emitUnit()
        }
    }

    val skipLicenseChannel = MutableSharedFlow<Unit>()

    fun navigateToFillFragment(cropResult: LicenseCropResult) {
        launchCoroutine {
            navigationEvents.value =
                NavAction.To(
                    direction = FillLicenseDirections(cropResult, bootstrapOptions, 0)
                )
        }
    }

    /**
     * Tracks the cancel tap before going back; postValue hands the Back action to the main thread
     * later rather than setting it at once.
     */
    fun retake() {
        launchCoroutine {
            analytic.trackIO(viewModelScope) {
                userRoleEventHelper.getUserEvent(
                    UserRoleEvent.DRIVER_LICENSE_CANCEL_TAPPED
                )
            }

            navigationEvents.postValue(
                NavAction.Back()
            )
        }
    }

    fun skipLicenseTaking() {
        launchCoroutine {
            skipLicenseChannel.emitUnit()
        }
    }

    /**
     * Takes ownership of bitmap: both it and its scaled copy are recycled after saving, so the
     * caller must not draw or reuse it afterwards.
     */
    fun saveCroppedImage(bitmap: Bitmap) =
        launchCoroutine {
            analytic.trackIO(viewModelScope) {
                userRoleEventHelper.getUserEvent(
                    UserRoleEvent.DRIVER_LICENSE_USE_PHOTO_TAPPED
                )
            }
            mutableLoading.value = true

            // Recognition must run before the save block below, because that block recycles the
            // bitmap; swapping them would hand recognition a recycled bitmap.
            val recognizedLicense = withContext(mainContext) {
                // Idle and Failure both yield null, so the flow carries on without recognized
                // data instead of stopping.
                when (val result = licenseRecognitionInteractor.processDriversLicenseImage(bitmap = bitmap)) {
                    is LoadState.Success -> result.value
                    is LoadState.Idle -> null
                    is LoadState.Failure -> {
                        // A failure is only logged with its cause; the screen still receives a
                        // result, just with null recognized data.
                        AppLogger.DEFAULT.error(
                            tag = this.simpleClassName(),
                            message = "Error while processing drivers license image",
                            throwable = result.cause,
                        )
                        null
                    }
                }
            }

            // getOrNull turns a failed save into null rather than throwing, so the flow still
            // reaches the navigation step.
            val savedImage = withContext(mainContext) {
                val scaledBitmap = BitmapUtils.fitWidth(bitmap)

                photoLocalRepository.saveBitmap(
                    bitmap = scaledBitmap,
                    folderName = context.filesDir.path,
                    imageName = preferences.getString(2132017729)
                )
                    .also {
                        // Placed in also, so recycling runs whether the save succeeded or failed.
                        bitmap.recycle()
                        scaledBitmap.recycle()
                    }
                    .getOrNull()
            }


            // Cleared before navigation is set, so the screen stops showing progress as the result
            // arrives.
            mutableLoading.value = false

            // When saving failed the path is an empty string, while recognized data may still be
            // present, so consumers must check the path themselves.
            mutableNavigation.value =
                LicenseCropResult(savedImage?.absolutePath ?: "", recognizedLicense)
        }

    /**
     * Starts false so observers see a settled state before any save; only saveCroppedImage sets it
     * true and back to false.
     */
    private val mutableLoading = MutableLiveData<Boolean>().apply { value = false }
    @JvmField val loadingState = mutableLoading

    /**
     * Set once per saveCroppedImage call; navigation exposes this same object.
     */
    private val mutableNavigation = SingleLiveEvent<LicenseCropResult>()
    val navigation = mutableNavigation
}
