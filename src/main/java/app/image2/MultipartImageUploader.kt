/*
 * Sends a file as multipart form data through ImageApi, always asking for encryption, and returns
 * the server's PlatformImage.
 */
package app.image2

import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MultipartImageUploader(private val imageApi: ImageApi) : ImageUploader{

    override suspend fun upload(file: File): PlatformImage {

        // A random UUID becomes the part's filename, so the local file name is not sent.
        val fileId = UUID.randomUUID().toString()
        // The part is always labeled JPEG, whatever the file's real format.
        val mediaType = "image/jpeg".toMediaTypeOrNull()

        val requestFile = file.asRequestBody(mediaType)
        val part = MultipartBody.Part.createFormData("image", fileId, requestFile)

        return imageApi.uploadImage(
            data = part,
            encrypted = true
        )
    }
}
