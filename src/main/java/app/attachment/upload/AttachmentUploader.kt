package app.attachment.upload

import driver.DriversLicense
import dto.DriverLicenseDTO
import app.state.ErrorResult
import app.state.Resource2
import java.io.File

interface AttachmentUploader {

    /**
     * Returns a Resource2 wrapping the created license DTO, built from the file's name and MIME
     * type.
     */
    suspend fun createAttachment(
        fileName: String,
        mimeType: String,
        vehiclePriority: Boolean,
    ): Resource2<DriverLicenseDTO>


    /**
     * Sends the file for the given license and reports the outcome as an ErrorResult instead of a
     * value.
     */
    suspend fun uploadAttachment(
        fileName: String,
        mimeType: String,
        driversLicense: DriversLicense,
        file: File,
    ): ErrorResult

}
