package driver

import io.moj.mobile.android.fleet.core.model.remote.PlatformImage

data class DriversLicense(
  @X8.b_2("name")
  val name: String? = null,
  @X8.b_2("licenseNumber")
  val licenseNumber: String? = null,
  @X8.b_2("state")
  val state: String? = null,
  @X8.b_2("expirationDate")
  val expirationDate: String? = null,
  @X8.b_2("driversLicenseImage")
  val driversLicenseImage: PlatformImage? = null,
) {
  companion object {
    /**
     * Returns a new license with every field copied except the image. Passing null clears the
     * image.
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
