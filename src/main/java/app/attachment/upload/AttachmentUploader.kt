package app.attachment.upload

import driver.DriversLicense
import dto.DriverLicenseDTO
import app.state.ErrorResult
import app.state.Resource2
import java.io.File

/**
 * Reads and saves a driver's licence (fleetId, driverId), with an optional photo of it; results
 * come back as values instead of exceptions.
 */
interface AttachmentUploader {

    suspend fun createAttachment(
        fleetId: String,
        driverId: String,
        refresh: Boolean,
    ): Resource2<DriverLicenseDTO>


    suspend fun uploadAttachment(
        fleetId: String,
        driverId: String,
        driversLicense: DriversLicense,
        file: File?,
    ): ErrorResult

}
