/*
 * Parcelable driver-or-admin mode that picks which profile interactor the profile screen receives.
 */
package io.moj.mobile.android.fleet.feature.shared.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProfileBootstrapOptions : Parcelable {
	@Parcelize
	object Driver : ProfileBootstrapOptions()

	@Parcelize
	object Admin : ProfileBootstrapOptions()
}
