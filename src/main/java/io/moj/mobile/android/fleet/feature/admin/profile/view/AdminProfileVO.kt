package io.moj.mobile.android.fleet.feature.admin.profile.view

import io.moj.mobile.android.fleet.core.model.remote.PlatformImage

/** The signed-in admin as the fleet state and analytics read it. */
data class AdminProfileVO(
    val id: String,
    val fleetRole: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneRaw: String?,
    val image: PlatformImage?,
    val phone: String?,
    val organizationId: String?,
    val enabled: Boolean,
)
