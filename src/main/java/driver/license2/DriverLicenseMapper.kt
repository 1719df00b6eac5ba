/*
 * Converts a driver-license DTO into the profile view object, putting empty strings in place of
 * missing text fields. The expiration is read as an ISO instant, taken at UTC and formatted with
 * the pattern passed to the constructor. Unreadable or blank dates fall back to unknownText.
 */
package driver.license2

import dto.DriverLicenseDTO
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.model.DriverLicenseVO
import logging.AppLogger
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import app.resources.ResourceTextSource
import app.util3.simpleClassName

class DriverLicenseMapper(resourceManager: ResourceTextSource,val dateFormat:String) {

    /**
     * Shown as the expiry when the DTO's date is an empty string or fails to parse; a null date
     * gives an empty string instead.
     */
    val unknownText: String = resourceManager.getString(2132018756)

    fun toDriverLicense(driverLicenseDTO: DriverLicenseDTO): DriverLicenseVO {
        val firstName = driverLicenseDTO.firstName ?: ""
        val lastName = driverLicenseDTO.lastName ?: ""
        val licenseNumber = driverLicenseDTO.licenseNumber ?: ""

        val expirationDate = driverLicenseDTO.expirationDate?.let { dateStr ->
            var expiration = unknownText

            if (dateStr.isNotEmpty()) {
                try {
                    // Instant.parse needs an ISO-8601 instant ending in an offset such as Z;
                    // converting at UTC keeps the shown day independent of the device's time zone.
                    val dateTime = ZonedDateTime.ofInstant(Instant.parse(dateStr),ZoneOffset.UTC).toLocalDateTime()
                    val formatter = DateTimeFormatter.ofPattern(dateFormat)
                    expiration = String.format(formatter.format(dateTime), dateTime)
                } catch (e: DateTimeParseException) {
                    // On a parse failure the warning is logged and expiration keeps unknownText.
                    AppLogger.DEFAULT.logWarning(simpleClassName(this), e.message ?: "", null)

                }
            }
            expiration ?: ""
        } ?: ""

        val licenseClass = driverLicenseDTO.licenseClass ?: ""
        val state = driverLicenseDTO.state ?: ""

        return DriverLicenseVO(
            name = driverLicenseDTO.name ?: "$firstName $lastName".trim(),
            driversLicenseNumber = licenseNumber,
            driversLicenseState = state,
            driversLicenseExpiry = expirationDate,
            driversLicenseImageUrl = driverLicenseDTO.imageUrl ?: ""
        )
    }
}
