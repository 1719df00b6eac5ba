/*
 * Entry version of the license photo flow that reads its inputs from navigation arguments. It
 * reports to the previous destination once license data has been saved.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import app.navigation.results.deliverResultAndPop
import io.moj.mobile.android.fleet.R

internal class LicensePhotoFlowFragment : BaseLicensePhotoFlowFragment() {

    private val navArgs: LicensePhotoFlowFragmentArgs by navArgs()

    /**
     * Read from the navigation arguments only when the shared view model is first created; canSkip
     * keeps the base default of false.
     */
    override val updateExisting: Lazy<Boolean> = lazy {
        navArgs.updateExisting
    }

    override val bootstrapOptions: Lazy<DriverDetailsBootstrapOptions> = lazy {
        navArgs.bootstrapOption
    }

    /**
     * Fixed subtitle resource, set regardless of the arguments.
     */
    override val subtitle: Lazy<Int> = lazy {
        R.string.new_driver_onboarding_title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_license_photo_flow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered after super, so the base navigation observer is also active; while started,
        // each license data change hands RESULT_LICENSE_SAVED set to true to deliverResultAndPop.
        viewModel.licenseDataChanged.collectWhenStarted(viewLifecycleOwner) {
            deliverResultAndPop(
                bundleOf(
                    RESULT_LICENSE_SAVED to true
                )
            )
        }
    }
}
