/*
 * Turns a cropped receipt bitmap into an uploaded archive image. The bitmap is scaled, written to
 * a file under the app's files directory on the IO context, uploaded through the archive
 * repository, and then the local file is deleted. Progress, the uploaded image and the mapped
 * error are exposed as read-only LiveData, each backed by a private mutable value that only this
 * class sets.
 */
package io.moj.mobile.android.fleet.feature.maintenance.ui.receiptPhoto

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import archive.ArchiveRepository
import coroutines.CoroutineContextProvider
import app.error.ExceptionMapper
import app.image.BitmapUtils
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import app.photo.ImageStorage as ImageLocalRepository
import io.moj.mobile.android.fleet.feature.maintenance.R
import kotlinx.coroutines.withContext
import app.result2.getOrNull

class ReceiptCropPhotoVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val context: Context,
    private val archivesRepository: ArchiveRepository,
    private val photoLocalRepository: ImageLocalRepository,
    private val exceptionMapper: ExceptionMapper,
) : BaseViewModel(coroutineContextProviderInterface) {

    private val mutableLoading = MutableLiveData<Boolean>().apply { value = false }
    val loadingState: LiveData<Boolean> = mutableLoading

    private val mutablePhoto = MutableLiveData<PlatformImage>()
    val photo: LiveData<PlatformImage> = mutablePhoto

    private val mutableError = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = mutableError

    /**
     * Returns the saved file, or null when the storage result is a failure. Both bitmaps are
     * recycled once saveBitmap returns, even with a failure result, so callers must not reuse the
     * bitmap afterwards.
     */
    suspend fun saveImageToFile(bitmap: Bitmap) = BitmapUtils.fitWidth(bitmap).let { scaledBitmap ->
        (
            photoLocalRepository.saveBitmap(scaledBitmap, context.filesDir.path, preferences.getString(R.string.preference_key_fleet_id))
                .also {
                    // Both bitmaps are no longer needed once written to disk
                    bitmap.recycle()
                    scaledBitmap.recycle()
                }
        ).getOrNull()
    }

    /**
     * Saves the cropped photo to a file, uploads it to the archives and publishes the uploaded
     * image, which closes the flow; a failure is published as the error and the screen stays.
     */
    fun saveCroppedImage(bitmap: Bitmap) {
        launchCoroutine {
            mutableLoading.value = true
            runCatching {
                // The disk write runs off the main thread. A null file becomes an
                // IllegalStateException carrying the localized message, which runCatching routes
                // to the error path.
                val file = withContext(ioContext) { saveImageToFile(bitmap) } ?: error(context.getString(R.string.receipt_photo_save_failed))
                try {
                    // The image returned by the upload is the value published on success. The
                    // finally block deletes the local file whether the upload returns or throws.
                    archivesRepository.upload(file)
                } finally {
                    photoLocalRepository.deleteFile(file)
                }
            }.onSuccess { mutablePhoto.value = it }
                .onFailure { mutableError.value = exceptionMapper.mapFrom(it) }
            // Reached after both success and failure, because runCatching absorbs the exception.
            mutableLoading.value = false
        }
    }
}
