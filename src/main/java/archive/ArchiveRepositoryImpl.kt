/*
 * Uploads a file through ArchivesApi as a single multipart part and passes deletes straight
 * through by id.
 */
package archive

import io.moj.mobile.android.fleet.core.model.remote.PlatformImage

import java.io.File
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ArchiveRepositoryImpl(
    private val archivesApi: ArchivesApi
) : ArchiveRepository {

    override suspend fun upload(file: File): PlatformImage {
        // The media type is always image/jpeg, whatever the file holds.
        val requestBody = file.asRequestBody("image/jpeg".toMediaType())
        // The part is named image, with a fresh random UUID as its filename on each call.
        val imagePart = MultipartBody.Part.createFormData(
            "image", UUID.randomUUID().toString(), requestBody
        )
        // The encrypted query flag is always true here.
        return archivesApi.upload(imagePart, true)
    }

    override suspend fun delete(id: String) {
        archivesApi.delete(id)
    }
}
