/*
 * Copies a driver's license into a DriverLicenseDTO field by field and builds a URL from its image
 * using the context and environment. Without an image, imageUrl is null.
 */
package fleet.mapper

import android.content.Context
import driver.DriversLicense
import dto.DriverLicenseDTO
import io.moj.java.sdk.Environment

class LicenseDtoTransformer(
    private val context: Context,
    private val environment: Environment
) {

    fun transform(source: DriversLicense): DriverLicenseDTO {
        return DriverLicenseDTO(
            name = source.name,
            licenseNumber = source.licenseNumber,
            state = source.state,
            expirationDate = source.expirationDate,
            imageUrl = source.driversLicenseImage?.buildImageUrl(context, environment)
        )
    }
}
