package profile

import io.moj.mobile.android.fleet.core.model.remote.PlatformImage

/**
 * The signed-in fleet admin as the server describes them; any field may be missing.
 */
data class AdminProfile(
    val id: String? = null,
    val fleetRole: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val organizationId: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val profileImage: PlatformImage? = null,
    val isOwner: Boolean? = null,
)
