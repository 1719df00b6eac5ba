/*
 * Shared base fragment for the tire selector screens, parameterised by the tire location type.
 * onViewCreated first lets the subclass set up its car image and status views. It then turns each
 * event from the subclass's view model into navigation or a dialog. Subclasses call openCamera and
 * openScansHistory, which only forward to the view model; the matching navigation happens when its
 * event comes back. A result posted under the scanned-tire key makes the view model refresh that
 * tire's data.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.common

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.elmetra.ToTireScannerDirections
import app.directions.TireHistoryAction
import app.helpers.InfoDialogDismissCallback
import app.navigation.results.observeResult
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.base.util.extension.showErrorDialog
import io.moj.mobile.android.fleet.base.util.extension.viewModelInCurrentBackStackEntry
import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.base.view.fragment.dialog.InfoDialogFragment
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.ui.history.CalraVioHistorySharedViewModel
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.location.TireLocation
import io.moj.mobile.android.fleet.feature.elmetra.ui.selector.tire.common.BaseTireSelectorViewModel.Event
import io.moj.mobile.android.fleet.library.navigation.params.elmetra.CalraVioVehicleArgs
import org.koin.core.parameter.parametersOf

@Suppress("UNCHECKED_CAST")
abstract class BaseTireSelectorFragment<T : TireLocation> : BaseFragment() {

    companion object

    /**
     * The arguments must hold a parcelable under "TIRE_SELECTOR_ARG". If it is missing, the
     * non-null assertion throws on first access. The lazy read means it runs only after the
     * fragment's arguments are set.
     */
    val args: CalraVioVehicleArgs by lazy {
        requireArguments().getParcelable<CalraVioVehicleArgs>("TIRE_SELECTOR_ARG")!!
    }

    /**
     * The fleet and vehicle ids are passed as construction parameters, so first access also forces
     * args to load.
     */
    protected val historySharedViewModel: CalraVioHistorySharedViewModel by viewModelInCurrentBackStackEntry {
        parametersOf(args.fleetId, args.vehicleId)
    }

    abstract fun getTireViewModel(): BaseTireSelectorViewModel<T>

    abstract fun initCustomCarImage()

    abstract fun initTireStatusComponents()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCustomCarImage()
        initTireStatusComponents()
        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        getTireViewModel().events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // A Close event shows a generic unexpected-error dialog and does not navigate
                // away.
                Event.Close -> {
                    val message = getString(R.string.generic_error_unexpected)
                    showErrorDialog(this, message, null)
                }

                Event.FirstScanRequired -> findNavController().navigate(ActionOnlyNavDirections(R.id.action_tireSelectorFragment_to_calraVioFirstFragment))
                is Event.OpenCamera -> findNavController().navigate(ToTireScannerDirections(event.tireLocation, args.vehicleName, args.fleetId, args.vehicleId, 0))
                is Event.OpenHistory -> findNavController().navigate(TireHistoryAction(event.tireLocation, args))
                is Event.CalraVioHealthLow -> {
                    val description = getString(R.string.dialog_scan_health_low)
                    showTireHealthDialogFragment(description, ImageVO.Resource(event.icon))
                }
            }
        }

        // Null results are ignored. A non-null location asks the view model to reload data for
        // that tire.
        observeResult<TireLocation>("SCANNED_TIRE_POSITION") { tireLocation ->
            if(tireLocation != null) {
                getTireViewModel().refreshTireData(tireLocation)
            }
        }
    }

    /**
     * Registers a dismiss callback on the activity's fragment manager before showing the dialog.
     * The true flag also covers nested fragments.
     */
    private fun showTireHealthDialogFragment(description: String, icon: ImageVO) {
        val supportFragmentManager = requireActivity().supportFragmentManager
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            InfoDialogDismissCallback(null, supportFragmentManager),
            true,
        )
        // The message and icon go in as arguments, under the dialog's own extra keys.
        val dialogFragment = InfoDialogFragment().apply {
            arguments = bundleOf(
                InfoDialogFragment.EXTRA_MESSAGE to description,
                InfoDialogFragment.EXTRA_ICON to icon,
            )
        }
        dialogFragment.show(requireActivity().supportFragmentManager, dialogFragment.simpleClassName())
    }

    /**
     * Only forwards to the view model. Navigation follows when it emits OpenHistory.
     */
    protected fun openScansHistory(tireLocation: T) {
        getTireViewModel().openScansHistory(tireLocation)
    }

    protected fun openCamera(tireLocation: T) {
        getTireViewModel().openCamera(tireLocation)
    }
}
