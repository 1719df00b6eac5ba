/*
 * Connects an onboarding fleet-selector screen to shared fleet state by wiring a navigation label,
 * a menu and an optional sign-out view to two view models. Both view models come from the
 * fragment, but they are stored in the owner returned by the supplied producer, so other screens
 * using that owner share the same active-fleet flow. When selector items arrive, they decide
 * whether the menu is shown and, when there is at most one fleet, which fleet becomes active. That
 * active-fleet flow then drives the label text. bind needs the fragment's view to exist, because
 * it collects and observes through viewLifecycleOwner.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.base

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import fleetcontroller.FleetsController
import adminonboarding.AdminOnboardingFleetsControllerFactory
import app.ui.fleet.FleetVO
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import io.moj.mobile.android.fleet.base.util.extension.collectWhenResumed
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector.OnboardingFleetSelectorVM
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.outcome.Outcome

class AdminOnboardingFleetsController(
    private val fragment: Fragment,
    private val getAdminFleetedViewModelOwner: () -> ViewModelStoreOwner
) : FleetsController {

    val homeViewModel: AdminFleetedHomeViewModel by fragment.viewModel(
        ownerProducer = getAdminFleetedViewModelOwner
    )

    private val fleetSelectorViewModel: OnboardingFleetSelectorVM by fragment.viewModel(
        ownerProducer = getAdminFleetedViewModelOwner
    )

    override fun activeFleetState(): MutableStateFlow<Outcome<Fleet>> = homeViewModel.activeFleetState

    override fun bind(
        navigationText: TextView,
        menu: ConstraintLayout,
        signOut: View?
    ) {
        // Starts loading the items. The observer registered below still gets them, because
        // LiveData hands its latest value to an observer when that observer becomes active.
        fleetSelectorViewModel.getSelectorItems()

        navigationText.setOnClickListener {
            homeViewModel.showFleetsDialog(AdminFleetedHomeViewModel.Mode.ONBOARDING_FLEET_SELECTOR)
        }
        homeViewModel.dialogEventFlow.collectWhenStarted(
            fragment.viewLifecycleOwner.lifecycleScope
        ) { dialogEvent ->
            dialogEvent == AdminFleetedHomeViewModel.DialogEvent.HomeFleetSelector
        }

        // Only Success changes the label, so Loading or Error leaves whatever fleet name was shown
        // before.
        homeViewModel.activeFleetState.collectWhenResumed(
            lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
        ) { outcome ->
            if (outcome is Outcome.Success) {
                navigationText.text = outcome.result.name
            }
        }

        fleetSelectorViewModel.selectorItemsLiveData.observe(fragment.viewLifecycleOwner) { selectorItems ->
            if (selectorItems.isNotEmpty()) {
                // Only FleetVO entries count. For example, two fleets show the menu, one fleet
                // hides it and becomes active, and items without any fleet set Error. An empty
                // list changes nothing at all.
                val fleetItems = selectorItems.filterIsInstance<FleetVO>()

                if (fleetItems.size > 1) {
                    menu.visibility = View.VISIBLE
                    (signOut as TextView?)?.text = context.getString(R.string.sign_out_button_label)
                } else {
                    // INVISIBLE rather than GONE keeps the menu's space in the layout.
                    menu.visibility = View.INVISIBLE
                    (signOut as TextView?)?.text = context.getString(R.string.back_button_label)
                    if (fleetItems.firstOrNull() != null) {
                        val fleet = fleetItems[0].fleetAvailable.fleet
                        homeViewModel.activeFleetState.value = Outcome.Success(fleet)
                    } else {
                        homeViewModel.activeFleetState.value = Outcome.Error("Empty fleets")
                    }
                }
            }
        }
    }

    override fun hasMultipleFleets(): Boolean {
        // This counts only fleet items, matching the menu visibility chosen in bind.
        return (fleetSelectorViewModel.selectorItemsLiveData.value?.filterIsInstance<FleetVO>()?.size ?: 0) > 1
    }

    fun resetState() {
        // The label keeps its old text here, because it only updates on Success.
        homeViewModel.activeFleetState.value = Outcome.Loading
    }

    /**
     * requireContext throws if the fragment is detached. It is first read inside the selector
     * observer, which only runs while the view lifecycle is active.
     */
    private val context by lazy {
        fragment.requireContext()
    }

    class Factory : AdminOnboardingFleetsControllerFactory {
        /**
         * The lambda is kept rather than called, so the owner is looked up only when a view model
         * is first used.
         */
        override fun create(fragment: Fragment, viewModelOwner: () -> ViewModelStoreOwner): AdminOnboardingFleetsController {
            return AdminOnboardingFleetsController(fragment, viewModelOwner)
        }
    }
}
