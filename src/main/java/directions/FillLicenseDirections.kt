package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicenseCropResult

/**
 * From the licence photo to the licence data form, with the cropped photo and what was recognised
 * on it (the keys DriverAddLicenseDataFragmentArgs reads).
 */
class FillLicenseDirections(
    private val cropResult: LicenseCropResult,
    private val bootstrapOption: DriverDetailsBootstrapOptions,
    private val unused: Int,
) : NavDirections {

    override val actionId: Int = R.id.action_licensePhoto_to_addLicenseData

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("cropResult", cropResult)
            putParcelable("bootstrapOption", bootstrapOption)
        }
}
