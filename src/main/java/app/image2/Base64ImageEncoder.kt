package app.image2

import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import java.io.File
import java.io.IOException

/**
 * Turns an image file into a PlatformImage for the given driver.
 */
interface Base64ImageEncoder {
    @Throws(IOException::class)
    suspend fun encode(driverId: String, file: File): PlatformImage
}
