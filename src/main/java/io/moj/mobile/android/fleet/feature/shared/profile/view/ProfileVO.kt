/*
 * Parcelable user profile passed between Android components; only id is required, measurement
 * system defaults to imperial, and preferred language and measurement system stay mutable.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileVO(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val phoneRaw: String? = null,
    val organizationId: String? = null,
    var preferredLanguage: String? = null,
    var preferredMeasurementSystem: String = "imperial",
    val isOwner: Boolean = false
) : Parcelable
