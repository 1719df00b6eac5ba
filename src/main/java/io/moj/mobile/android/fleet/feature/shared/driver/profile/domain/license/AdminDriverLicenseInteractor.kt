/*
 * Reads and writes a fleet driver's license by fleet and driver id for the attachment upload flow.
 * Reads map the driver's license to a DTO wrapped in Resource2. Writes send the license with an
 * optionally encoded image and delete the file only on success. Any thrown error becomes a network
 * exception parsed with gson.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.domain.license

import app.attachment.upload.AttachmentUploader
import com.google.gson.Gson
import db.AdminFleetRequest
import driver.DriversLicense
import app.fleet.state.FleetAlertsDataSource as FleetedDriverRepository
import driver.DriversLicense.Companion.withImage
import app.image2.Base64ImageEncoder
import dto.DriverLicenseDTO
import app.util3.toNetworkException
import fleet.mapper.LicenseDtoTransformer
import app.state.ErrorResult
import app.state.Resource2
import java.io.File

class AdminDriverLicenseInteractor(
  val imageRepository: Base64ImageEncoder,
  val driverRepository: FleetedDriverRepository,
  val transformer: LicenseDtoTransformer,
  val gson: Gson,
) : AttachmentUploader {

  /**
   * A driver without a license yields a Failure holding a plain exception, not a network one, and
   * refresh is passed through unchanged.
   */
  override suspend fun createAttachment(
    fleetId: String,
    driverId: String,
    refresh: Boolean,
  ): Resource2<DriverLicenseDTO> =
    runCatching {
      driverRepository.getDriverByFleetId(fleetId, driverId, refresh)
    }.map { model ->
      model.driversLicense?.let {
        transformer.transform(it)
      }
    }.fold(
      onSuccess = { license ->
        license?.let { Resource2.Success(it) }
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
    // With no file, withImage receives null, so the license is sent without an image.
    val base64ImageString = file?.let {
      imageRepository.encode(driverId, it)
    }
    val request = AdminFleetRequest(
      driversLicense = item.withImage(base64ImageString)
    )
    // The returned value is discarded, and only a throw turns the result into an Error.
    driverRepository
      .updateDriversInfo(fleetId, driverId, request)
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
