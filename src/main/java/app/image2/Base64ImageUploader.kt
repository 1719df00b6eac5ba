/*
 * Uploads a driver's image as Base64 text in a request body through the admin fleet API, and
 * returns the resulting PlatformImage.
 */
package app.image2

import android.util.Base64
import app.fleet.remote.AdminFleetApi
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import io.moj.mobile.android.fleet.data.remote.model.image.UploadImageFormat
import java.io.File
import java.io.IOException
import upload.UploadBase64Image

class Base64ImageUploader(private val imageApi: AdminFleetApi): Base64ImageEncoder {
    @Throws(IOException::class)
    override suspend fun encode(driverId: String, file: File): PlatformImage {
        val ext = file.name.substringAfterLast('.', "")
        // The extension must match a format exactly, so "photo.PNG" needs a format spelled "PNG";
        // first throws NoSuchElementException when nothing matches.
        val format = UploadImageFormat.values().first { it.format == ext }.name
        // The whole file is loaded into memory, and DEFAULT wraps the Base64 output into lines.
        val contentString = Base64.encodeToString(file.readBytes(), Base64.DEFAULT)
        return imageApi.uploadDriverImage(
            driverId,
            UploadBase64Image(
                imageFormat = format,
                imageBytes = contentString
            ),
            true
        )
    }
}
