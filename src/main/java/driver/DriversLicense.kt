/*
 * Holds a driver's license record read from JSON, with a helper that builds a copy carrying a
 * different image and the same other four fields.
 */
package driver

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.core.model.remote.PlatformImage

data class DriversLicense(
  @SerializedName("name")
  val name: String? = null,
  @SerializedName("licenseNumber")
  val licenseNumber: String? = null,
  @SerializedName("state")
  val state: String? = null,
  @SerializedName("expirationDate")
  val expirationDate: String? = null,
  @SerializedName("driversLicenseImage")
  val driversLicenseImage: PlatformImage? = null,
) {
  companion object {
    /**
     * JvmStatic lets Java call withImage as a static method, passing the license as the first
     * argument.
     */
    @JvmStatic
    fun DriversLicense.withImage(image: PlatformImage?): DriversLicense =
      DriversLicense(
        name,
        licenseNumber,
        state,
        expirationDate,
        image,
      )
  }
}
