package dto

/**
 * A driver's licence as the app passes it between the API, the licence screens and recognition:
 * holder name (whole, or split into first and last), number, issuing state, class, expiry date and
 * the URL of the licence photo.
 */
data class DriverLicenseDTO(
    val name: String? = null,
    val licenseNumber: String? = null,
    val state: String? = null,
    val expirationDate: String? = null,
    val imageUrl: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val licenseClass: String? = null,
)
