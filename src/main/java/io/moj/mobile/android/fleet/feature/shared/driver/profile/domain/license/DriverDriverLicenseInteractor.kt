/*
 * Reads and writes a driver's license through a profile repository for the attachment upload flow.
 * Reads load the whole profile and take the license from its mapped form. Writes upload the
 * optional image file, then update the profile with the license carrying the upload result. Thrown
 * errors become network exceptions parsed with gson, and the file is deleted only after success.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.domain.license

import app.attachment.upload.AttachmentUploader
import com.google.gson.Gson
import db.AdminFleetRequest
import driver.DriversLicense
import app.image2.ImageUploader
import dto.DriverLicenseDTO
import app.util3.toNetworkException
import driver.DriversLicense.Companion.withImage
import fleet.mapper.DriverLicenseMapper
import fleet.mapper.FleetRepository
import app.state.ErrorResult
import app.state.Resource2
import java.io.File

class DriverDriverLicenseInteractor(
  val imageRepository: ImageUploader,
  val profileRepository: FleetRepository,
  val gson: Gson,
  val transformer: DriverLicenseMapper,
) : AttachmentUploader {

  /**
   * The mapper's license is returned as is, and a null license gives a Failure holding a plain
   * exception.
   */
  override suspend fun createAttachment(
    fleetId: String,
    driverId: String,
    refresh: Boolean,
  ): Resource2<DriverLicenseDTO> =
    runCatching {
      // fleetId and driverId are not passed here; the loaded vehicles are mapped as one profile.
      profileRepository.loadProfile(refresh)
    }.map { model ->
      transformer.mapTo(model)
    }.fold(
      onSuccess = { profile ->
        profile.driversLicense?.let { Resource2.Success(it) }
          ?: Resource2.Failure(Exception(""))
      },
      onFailure = { e ->
        Resource2.Failure(e.toNetworkException(gson))
      },
    )

  override suspend fun uploadAttachment(
    fleetId: String,
    driverId: String,
    item: DriversLicense,
    file: File?
  ): ErrorResult = runCatching {
    // The upload result is used as the image value, and it is null when there is no file.
    val base64ImageString = file?.let {
      imageRepository.upload(it)
    }
    val request = AdminFleetRequest(
      driversLicense = item.withImage(base64ImageString)
    )
    // Only fleetId keys this update, and driverId is not used in this method.
    profileRepository.updateProfile(fleetId, request)
  }.fold(
    onSuccess = {
      // The local file is only removed once the upload went through
      file?.delete()
      ErrorResult.Dismissed
    },
    onFailure = { e ->
      ErrorResult.Error(e.toNetworkException(gson))
    },
  )
}
