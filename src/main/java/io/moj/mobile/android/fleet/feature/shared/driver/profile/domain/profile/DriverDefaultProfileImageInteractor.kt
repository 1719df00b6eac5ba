/*
 * Uploads an optional image file to get a PlatformImage, then updates the fleet's profile with it
 * through FleetRepository, reporting the outcome as an ErrorResult.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.domain.profile

import app.image2.ImageUploader
import app.state.ErrorResult
import app.upload.FileUploader
import app.util3.toNetworkException
import com.google.gson.Gson
import db.AdminFleetRequest
import fleet.mapper.FleetRepository
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage
import java.io.File

class DriverDefaultProfileImageInteractor(
    private val imageRepository: ImageUploader,
    private val profileRepository: FleetRepository,
    private val gson: Gson
) : FileUploader {

    override suspend fun upload(fleetId: String, driverId: String, file: File?): ErrorResult {
        try {
            // The file is uploaded before the profile update, and the request carries the returned
            // PlatformImage, or null when no file is given.
            val image: PlatformImage? = file?.let { imageRepository.upload(file) }
            val request = AdminFleetRequest(
                image = image
            )
            // The update is keyed by fleetId alone, and driverId does not reach it.
            profileRepository.updateProfile(fleetId, request)
        } catch (e: Throwable) {
            return ErrorResult.Error(e.toNetworkException(gson))
        }
        // The local file is removed only once the upload has succeeded
        file?.delete()
        return ErrorResult.Dismissed
    }
}
