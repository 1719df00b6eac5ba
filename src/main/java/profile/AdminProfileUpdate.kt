package profile

/**
 * The fields of the admin's own profile that the admin can edit.
 */
data class AdminProfileUpdate(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
)
