/*
 * Shows a profile screen whose view model is shared with the parent fragment and built from the
 * navigation argument's bootstrap options. The binding exists only between onCreateView and
 * onDestroyView, and every `!!` access assumes that window. onViewCreated attaches click listeners
 * and observers tied to the view lifecycle, so they are removed with the view. Loading state
 * switches between the progress bar and the scroll view. Navigation events drive the
 * NavController, and a chosen measurement is saved and shown in the country text.
 */
package io.moj.mobile.android.fleet.feature.shared.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.NavAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.shared.home.MenuFragmentInterface
import io.moj.mobile.android.fleet.databinding.FragmentProfileBinding
import io.moj.mobile.android.fleet.feature.shared.profile.ProfileBootstrapOptions
import io.moj.mobile.android.fleet.library.appApi.badges.BadgesVM
import io.moj.mobile.android.fleet.util.extensions.requireParentFragmentLazy
import io.moj.mobile.android.fleet.util.extensions.sharedInFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import profile.MeasurementListener
import profile.ProfileClickListener
import profile.ProfileObserver
import profile.ProfileViewModel

class ProfileFragment : BaseFragment(), MenuFragmentInterface, MeasurementListener{
    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    internal var binding: FragmentProfileBinding? = null
    private val navArgs: ProfileFragmentArgs by navArgs()
    // Shared with the parent fragment; the bootstrap options are passed as a Koin parameter.
    val viewModel: ProfileViewModel by sharedInFragmentViewModel(requireParentFragmentLazy()) {
        parametersOf(navArgs.bootstrapOptions)
    }
    private val badgesViewModel: BadgesVM by sharedViewModel()

    override fun getTitle(): String = getString(R.string.MeasurementTypeSettings_Nav_PageTitle)

    override fun getTitleView(): TextView = binding!!.headerText

    /**
     * With Admin bootstrap options this follows the badge view model's total-badge flow; with any
     * other option it emits a single false.
     */
    override fun getNavigationIconState(): Flow<Boolean> =
        if (navArgs.bootstrapOptions is ProfileBootstrapOptions.Admin)
            badgesViewModel.hasTotalBadge
        else flowOf(false)

    override fun getToolbar(): Toolbar {
        return binding!!.toolbar
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so later `binding!!` access throws instead of reaching a dead view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the profile is fetched again each time the screen returns, not
        // only when it is first created.
        viewModel.launchScoped { viewModel.getProfileInfo() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeToolbarTitleAndIcon(getBaseActivity(), viewLifecycleOwner)

        binding!!.editButton.setOnClickListener(ProfileClickListener(this, 0))
        binding!!.companyText.setOnClickListener(ProfileClickListener(this, 1))
        binding!!.countryText.setOnClickListener(ProfileClickListener(this, 2))

        viewModel.profileLiveData.observe(viewLifecycleOwner, ProfileObserver(this, 0))
        viewModel.validationErrors.observe(viewLifecycleOwner, ProfileObserver(this, 1))
        // `isLoading!!` requires the loading LiveData never to emit null; true shows only the
        // progress bar, false only the scroll view.
        viewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver<Boolean> { isLoading ->
            binding!!.progressBar.visibility = if (isLoading!!) View.VISIBLE else View.GONE
            binding!!.scrollView.visibility = if (isLoading) View.GONE else View.VISIBLE
        })
        // Back pops the back stack and To navigates to its direction; any other value, null
        // included, falls to else and throws.
        viewModel.navigationEvents.observe(viewLifecycleOwner, FunctionObserver<NavAction> { command ->
            when (command) {
                is NavAction.Back -> findNavController().popBackStack()
                is NavAction.To -> findNavController().navigate(command.direction)
                else -> throw IllegalArgumentException("Unknown command")
            }
        })
    }

    /**
     * Saves the chosen measurement through the view model's preferences, then writes the same text
     * into countryText.
     */
    override fun onMeasurementSelected(measurement: String) {
        viewModel.measurementPreferences.saveMeasuringSystemType(viewModel.context, measurement)
        binding!!.countryText.text = measurement
    }
}
