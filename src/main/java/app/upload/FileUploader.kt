package app.upload

import app.state.ErrorResult
import java.io.File

/**
 * Uploads a driver's profile photo (fleetId, driverId) and reports the outcome as an ErrorResult;
 * a null file saves the profile without a photo.
 */
interface FileUploader {
    suspend fun upload(fleetId: String, driverId: String, file: File?): ErrorResult
}
