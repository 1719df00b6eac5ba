/*
 * Base64-encodes an optional driver image and passes it to updateDriversInfo in an
 * AdminFleetRequest, reporting the outcome as an ErrorResult.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.domain.profile

import app.fleet.state.FleetAlertsDataSource
import app.image2.Base64ImageEncoder
import app.state.ErrorResult
import app.upload.FileUploader
import app.util3.toNetworkException
import com.google.gson.Gson
import db.AdminFleetRequest
import java.io.File

class AdminDriverProfileImageInteractor(
    private val imageRepository: Base64ImageEncoder,
    private val driverRepository: FleetAlertsDataSource,
    private val gson: Gson
): FileUploader {
    override suspend fun upload(fleetId: String, driverId: String, file: File?): ErrorResult {
        try {
            // A null file skips encoding, so the request goes out with image set to null.
            val encodedImage = file?.let { imageRepository.encode(driverId, file) }
            val driverSettings = AdminFleetRequest(image = encodedImage)
            driverRepository.updateDriversInfo(fleetId, driverId, driverSettings)
        } catch (e: Throwable) {
            // Any throwable from encoding or updating returns an Error built with the Gson
            // instance, and the file stays on disk.
            return ErrorResult.Error(e.toNetworkException(gson))
        }
        // The local file is removed only once the upload has succeeded
        file?.delete()
        return ErrorResult.Dismissed
    }
}
