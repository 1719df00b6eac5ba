/*
 * Shows a bottom sheet of fleets and writes the chosen one into a view model shared with the
 * activity, so other screens using that view model see the change. On view creation the fragment
 * copies the active fleet's id into its own view model, starts loading items, and then shows the
 * items, a progress bar and any error from that view model's streams. Tapping a row and pressing
 * confirm both go through onItemClick, which publishes the fleet and closes the sheet.
 */
package io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import decoration.ListDividerDecoration
import ui.delegate.DelegateAdapter.Companion.setItems
import app.helpers.ErrorMessages
import app.ui.fleet.FleetVO
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.databinding.DialogFleetSelectorBinding
import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminFleetedHomeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.outcome.Outcome
import app.outcome.getSuccessOrNull

class OnboardingFleetSelectorBottomSheetDialogFragment :
    BottomSheetDialogFragment(), FleetSelectorAdapter.ItemClickListener {
    private lateinit var fleetSelectorAdapter: FleetSelectorGroupAdapter
    val viewModel by viewModel<OnboardingFleetSelectorVM>()
    private val sharedViewModel:
            AdminFleetedHomeViewModel by sharedViewModel()
    private val analytic: Analytic by inject()

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTransparentTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than onCreateView, so one adapter lasts for the fragment's
        // lifetime and is attached again to each new list view in onViewCreated.
        fleetSelectorAdapter = FleetSelectorGroupAdapter(requireContext(), this)
    }

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException.
     */
    private var _binding: DialogFleetSelectorBinding? = null

    private val binding: DialogFleetSelectorBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogFleetSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive while the
        // fragment itself remains.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            fleetList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            fleetList.adapter = fleetSelectorAdapter
            fleetList.addItemDecoration(
                ListDividerDecoration(
                    requireContext(), LinearLayoutManager.VERTICAL, false
                ).apply {
                    divider = this@OnboardingFleetSelectorBottomSheetDialogFragment.requireContext()
                        .getDrawable(R.drawable.divider_light_gray_background_16)!!
                }
            )
            confirmButton.setOnClickListener {
                // Confirm goes through the same path as tapping a row, using the fleet the view
                // model holds, so both publish and dismiss in the same way.
                onItemClick(viewModel.fleetVO)
            }
        }
        viewModel.selectorItemsLiveData.observe(viewLifecycleOwner) {
            fleetSelectorAdapter.setItems(it!!)
        }
        viewModel.loading.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            binding.progressBar.isVisible = (it)
        }
        viewModel.errorEventLiveData.observe(viewLifecycleOwner) {
            binding.container.isVisible = true
            // Network errors show a title and a message on two lines, built from the wrapped
            // throwable; any other error shows its own localized message.
            binding.emptyText.text = if (it is NetworkException) {
                val cause = it.throwable
                val errorMessages = ErrorMessages.getErrorTitleAndMessage(requireContext(), cause)
                "${errorMessages.first}\n${errorMessages.second}"
            } else {
                it.localizedMessage
            }
        }
        with(viewModel) {
            // The id is copied from the shared active fleet before loading starts; when that state
            // is null or is not a success, orEmpty gives an empty id.
            selectedFleetId.value =
                sharedViewModel.activeFleetState.value?.getSuccessOrNull()?.id.orEmpty()
            getSelectorItems()
        }
    }

    override fun onItemClick(fleetVO: FleetVO) {
        // Replaces the shared state with a success outcome, so observers of activeFleetState
        // receive the newly chosen fleet before the sheet closes.
        sharedViewModel.activeFleetState.value = Outcome.Success(fleetVO.fleetAvailable.fleet)
        dismiss()
    }

    companion object {
        const val INDEX = 0
    }
}
