/*
 * Binds a fleet-selector button to the shared AdminFleetedHomeViewModel. A click asks for the home
 * selector dialog, and each fleet-state outcome updates the button's text. The view model is
 * resolved against an owner given by the caller, so several fragments can share one instance.
 * bindFleetSelector needs the fragment's view to exist, because both collections run in the view
 * lifecycle scope. ControllerFactory creates instances of this controller for
 * AdminHomeFleetsControllerFactory.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.base

import adminhome.AdminHomeFleetsControllerFactory
import android.content.Context
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.base.util.extension.collectWhenResumed
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.feature.admin.profile.domain.NoActiveFleetsException
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.outcome.Outcome
import app.util3.simpleClassName

class AdminHomeFleetsController(
    private val fragment: Fragment,
    getAdminFleetedViewModelOwner: () -> ViewModelStoreOwner
) {
    /**
     * The context is looked up lazily, so requireContext runs only when a state first needs it; it
     * throws if the fragment is not attached at that point.
     */
    private val context: Context by lazy { fragment.requireContext() }

    // Resolved against the owner supplied by the host, not the fragment itself
    private val viewModel: AdminFleetedHomeViewModel by fragment.viewModel(
        ownerProducer = getAdminFleetedViewModelOwner
    )

    @Suppress("UseCallableReference")
    fun bindFleetSelector(
        fleetSelectorBtn: Button,
    ) {
        fleetSelectorBtn.setOnClickListener {
            // Every click from this button asks for home mode, never onboarding.
            viewModel.showFleetsDialog(AdminFleetedHomeViewModel.Mode.HOME_FLEET_SELECTOR)
        }

        viewModel.dialogEventFlow
            .collectWhenStarted(fragment.viewLifecycleOwner.lifecycleScope) { event ->
                if (event == AdminFleetedHomeViewModel.DialogEvent.HomeFleetSelector) {
                }
            }

        // Collection pauses below RESUMED; because fleetState is a StateFlow, resuming hands back
        // its latest outcome and the text catches up.
        viewModel.fleetState
            .collectWhenResumed(fragment.viewLifecycleOwner.lifecycleScope) { result ->
                when (result) {
                    // While loading, the button keeps whatever text it already shows.
                    Outcome.Loading -> { /*nothing.. for now */
                    }

                    is Outcome.Error -> {
                        // The no-fleets case is recognised only by comparing messages with the
                        // singleton exception; any other error is logged and leaves the text
                        // unchanged.
                        if (result.message == NoActiveFleetsException.instance.message
                        ) {
                            fleetSelectorBtn.text =
                                context.getString(R.string._no_active_fleets)
                        } else {
                            AppLogger.DEFAULT.error(
                                this@AdminHomeFleetsController.simpleClassName(),
                                "currentActiveFleet error: ${result.message}",
                                null
                            )
                        }
                    }

                    is Outcome.Success -> {
                        // The success payload is cast to Fleet, and its name becomes the button
                        // label.
                        val fleet = result.result as Fleet
                        fleetSelectorBtn.text = fleet.name
                    }

                    is Outcome.Idle -> {
                        // Idle means no fleet is chosen, so the button shows the select prompt.
                        fleetSelectorBtn.text = context.getString(R.string.select_fleet)
                    }
                }
            }
    }

    /**
     * The factory passes both arguments straight to the constructor, so callers get the same
     * owner-based view model lookup.
     */
    class ControllerFactory : AdminHomeFleetsControllerFactory {
        override fun create(
            fragment: Fragment,
            getAdminFleetedViewModelOwner: () -> ViewModelStoreOwner
        ): AdminHomeFleetsController {
            return AdminHomeFleetsController(fragment, getAdminFleetedViewModelOwner)
        }
    }
}
