/*
 * Suspending contract to upload a file as a PlatformImage and delete by id.
 */
package archive

import io.moj.mobile.android.fleet.core.model.remote.PlatformImage

import java.io.File

interface ArchiveRepository {
    suspend fun upload(file: File): PlatformImage
    suspend fun delete(id: String)
}
