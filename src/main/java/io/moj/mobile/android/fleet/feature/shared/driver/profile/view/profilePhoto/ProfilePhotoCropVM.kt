/*
 * Saves a cropped profile photo and reports how it went. saveCroppedImage resizes the bitmap,
 * writes it under the app's files directory, uploads it for the fleet and driver in the bootstrap
 * options, then deletes the local copy. The outcome goes out as a success or an error event.
 * retake posts back navigation and skipPhotoTaking emits a skip event. savingState is shared with
 * isLoading and savingStateView, so all three always hold the same value.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.profilePhoto

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider
import app.image.BitmapUtils
import app.observe.SingleLiveEvent
import app.navigation.NavAction
import app.photo.ImageStorage
import app.result2.getOrNull
import io.moj.mobile.android.fleet.R
import app.state.ErrorResult
import app.upload.FileUploader
import io.moj.mobile.android.fleet.base.util.extension.emitUnit
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

internal class ProfilePhotoCropVM(
   coroutineContextProviderInterface: CoroutineContextProvider,
   private val context: Context,
   private val driverProfileInteractor: FileUploader,
   private val photoLocalRepository: ImageStorage,
   private val bootstrapOptions: DriverDetailsBootstrapOptions,
   val isSkippable: Boolean,
) : BaseViewModel(
   coroutineContextProviderInterface,
) {

   /**
    * Starts false so nothing shows as loading until a save begins.
    */
   val savingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
   val savingStateView: LiveData<Boolean> = savingState

   /** What the crop and picker bindings read: the saving state, and whether the skip button shows. */
   @JvmField val isLoading: MutableLiveData<Boolean> = savingState
   /**
    * Fixed at construction from isSkippable and never updated.
    */
   @JvmField val showPickButton: Boolean = isSkippable

   /** The picker's skip button and the crop screen's retake button, as their bindings call them. */
   fun onPickClick() = skipPhotoTaking()
   fun onConfirmClick() = retake()

   /**
    * Has no replay, so an emission made while nothing is collecting is dropped.
    */
   val skipEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
   private val errorSignal: SingleLiveEvent<Throwable> = SingleLiveEvent()
   val errors: SingleLiveEvent<Throwable> = errorSignal

   /**
    * Has no replay either, so a collector must be active when the save finishes to see success.
    */
   val successEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

   fun retake() {
      launchCoroutine {
         navigationEvents.postValue(NavAction.Back())
      }
   }

   fun skipPhotoTaking() {
      launchCoroutine {
         skipEvents.emitUnit()
      }
   }

   fun saveCroppedImage(bitmap: Bitmap) {
      launchCoroutine {
         savingState.value = true

         // Resize, save, upload and delete run one after another in ioContext, and savingState
         // stays true the whole time.
         val result = withContext(ioContext) {
            val resizedBitmap = BitmapUtils.fitWidth(bitmap)

            // The image is named by the stored session device uuid preference. getOrNull turns a
            // failed save into a null file.
            val file = photoLocalRepository.saveBitmap(
               bitmap = resizedBitmap,
               folderName = context.filesDir.path,
               imageName = preferences.getString(
                  R.string.key_session_device_uuid
               )
            ).getOrNull()

            // Both bitmaps are recycled here, including the caller's, so the caller must not draw
            // it after this call.
            bitmap.recycle()
            resizedBitmap.recycle()

            val result = driverProfileInteractor.upload(
               bootstrapOptions.fleetId,
               bootstrapOptions.fleetedDriverId,
               file
            )

            // The local copy is only needed for the upload
            if (file != null) {
               photoLocalRepository.deleteFile(file)
            }

            result
         }

         // Cleared before the result is dispatched, so loading has ended by the time a success or
         // error observer runs.
         savingState.value = false

         // Dismissed counts as success here. Any other ErrorResult subtype sends no event.
         when (result) {
            is ErrorResult.Dismissed -> successEvents.emitUnit()
            is ErrorResult.Error -> errorSignal.value = result.cause
         }
      }
   }
}
