/*
 * Prepares the driver license form from a scan result: on construction it turns the crop result's
 * recognized fields into a DriverLicenseVO, passes it to populateForm, picks the preview image and
 * records it as the current license. The other collaborators are only passed through to
 * BaseLicenseFragmentVM, and this class adds just the navigation target for state selection.
 */
package app.driver.license

import androidx.lifecycle.LiveData
import license.LicenseConfiguration
import coroutines.CoroutineContextProvider
import app.attachment.upload.AttachmentUploader
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.shared.R
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.BaseLicenseFragmentVM
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicenseCropResult
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItemsList
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.model.DriverLicenseVO
import io.moj.mobile.android.fleet.library.appApi.analytics.UserRoleEventHelper
import driver.license2.DriverLicenseMapper
import validator.LicenseBoundsValidator
import androidx.navigation.NavDirections
import app.navigation.selectstate.DriverLicenseToSelectStateDirections
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItem

/**
 * cropResult is used only during init and is not kept; the two validators go to the base in
 * upper-then-lower order, so swapping these arguments swaps their roles.
 */
@Suppress("LongParameterList")
class LicenseScanViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    cropResult: LicenseCropResult,
    profileTransformer: DriverLicenseMapper,
    driverLicenseInteractor: AttachmentUploader,
    upperBoundsLicenseValidator: LicenseBoundsValidator,
    lowerBoundLicenseValidator: LicenseBoundsValidator,
    bootstrapOption: DriverDetailsBootstrapOptions,
    dateFormat: String,
    licenseConfiguration: LicenseConfiguration,
    analytic: Analytic,
    userRoleEventHelper: UserRoleEventHelper,
) : BaseLicenseFragmentVM(
    coroutineContextProviderInterface,
    driverLicenseInteractor,
    profileTransformer,
    upperBoundsLicenseValidator,
    lowerBoundLicenseValidator,
    dateFormat,
    bootstrapOption,
    licenseConfiguration,
    analytic,
    userRoleEventHelper = userRoleEventHelper,
) {
    init {
        val licenseFromScan = cropResult.getDriverLicense()
        populateForm(licenseFromScan)
        // A cropped path that is null or blank falls back to the placeholder drawable, e.g. ""
        // fails takeIf and yields ImageVO.Resource; any other path becomes ImageVO.File.
        licenseImageState.value =
            cropResult.croppedImagePath
                ?.takeIf { !it.isNullOrBlank() }
                ?.let { ImageVO.File(it) }
                ?: ImageVO.Resource(R.drawable.ic_photo_placeholder)
        // driverLicense is assigned after populateForm and refers to the same object the form was
        // filled from.
        driverLicense = licenseFromScan
    }

    /**
     * The states are handed to the state selection screen as given.
     */
    override fun createViewState(states: ArrayList<TextItem>): NavDirections =
        DriverLicenseToSelectStateDirections(
            TextItemsList(states),
        )

    /**
     * Missing recognized fields become empty strings, so a failed recognition gives a blank form
     * rather than nulls; the image URL is copied as is, unlike the preview, so it may stay null or
     * blank.
     */
    private fun LicenseCropResult.getDriverLicense() =
        DriverLicenseVO(
            name = recognizedLicense?.fullName.orEmpty(),
            driversLicenseNumber = recognizedLicense?.licenseNumber.orEmpty(),
            driversLicenseState = recognizedLicense?.state.orEmpty(),
            driversLicenseExpiry = recognizedLicense?.expiry.orEmpty(),
            driversLicenseImageUrl = croppedImagePath,
        )
}
