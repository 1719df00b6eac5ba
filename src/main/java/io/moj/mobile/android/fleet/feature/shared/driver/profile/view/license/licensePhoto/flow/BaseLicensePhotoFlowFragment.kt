/*
 * Hosts a nested navigation graph for the license photo flow and gives its screens one shared
 * LicensePhotoFlowVM. Subclasses supply the flow inputs as lazy values, which are read only when
 * the view model is first created and are then passed to Koin as its parameters. After the view is
 * created, the fragment watches the view model's navigation events. Each event either ends the
 * activity with the crop result or moves on to the fill screen.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseHostFragment
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.licensePhoto.LicensePhotoFlowVM
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

internal abstract class BaseLicensePhotoFlowFragment : BaseHostFragment() {

    open val canSkip: Lazy<Boolean> = lazy { false }

    abstract val bootstrapOptions: Lazy<DriverDetailsBootstrapOptions>

    abstract val subtitle: Lazy<Int>

    open val updateExisting: Lazy<Boolean> = lazy { false }

    /**
     * Returns the screen currently shown inside the nested NavHostFragment, or null when the nav
     * host is not found or has no primary screen.
     */
    override fun getHostedFragment(): Fragment? {
        return (childFragmentManager.findFragmentById(R.id.licensePhotoFlowNavFragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment
    }

    // Shared by all screens of the flow: stored in the back stack entry of the flow's nav graph.
    @OptIn(KoinInternalApi::class)
    val viewModel: LicensePhotoFlowVM by lazy {
        // Needs the inflated layout: reading viewModel before the view exists finds no
        // NavHostFragment and fails with this error.
        val navFragment =
            childFragmentManager.findFragmentById(R.id.licensePhotoFlowNavFragment) as? NavHostFragment
                ?: error("BaseHostFragment should have NavHostFragment")

        val navGraph = R.id.nav_license_photo_flow
        // Kept as a lambda so the back stack entry is looked up only at resolution time;
        // getBackStackEntry throws if the flow graph is not on the back stack.
        val parentStore = { navFragment.findNavController().getBackStackEntry(navGraph) }

        lazy {
            // Koin matches these parameters by position, so the order canSkip, bootstrapOptions,
            // updateExisting, subtitle decides what the view model receives.
            resolveViewModel(
                vmClass = LicensePhotoFlowVM::class,
                viewModelStore = parentStore().viewModelStore,
                extras = navFragment.defaultViewModelCreationExtras,
                scope = navFragment.getKoinScope(),
                parameters = {
                    parametersOf(
                        canSkip.value,
                        bootstrapOptions.value,
                        updateExisting.value,
                        subtitle.value
                    )
                }
            )
        }.value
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

        // The branch is chosen from isSkipAllowed at each event; when it is true, the event value
        // goes back to the activity under RESULT_LICENSE_CROP.
        viewModel.navigation.observe(viewLifecycleOwner) { result ->
            when (viewModel.isSkipAllowed) {
                true -> getBaseActivity().finishWithResult(
                    bundleOf(RESULT_LICENSE_CROP to result)
                )

                false -> {
                    // The event value must be non-null on this path, or the assertion throws.
                    viewModel.navigateToFillFragment(result!!)
                }
            }
        }
    }

    /**
     * Result keys: the crop key is set in this class, and the saved key is used by the subclass.
     */
    companion object {
        const val RESULT_LICENSE_CROP = "result_license_crop"
        const val RESULT_LICENSE_SAVED = "result_license_saved"
    }
}
