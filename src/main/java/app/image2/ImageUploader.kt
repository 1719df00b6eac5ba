/*
 * Uploads an image file and returns the server's resulting PlatformImage.
 */
package app.image2

import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import java.io.File

interface ImageUploader {
    suspend fun upload(file: File): PlatformImage
}
