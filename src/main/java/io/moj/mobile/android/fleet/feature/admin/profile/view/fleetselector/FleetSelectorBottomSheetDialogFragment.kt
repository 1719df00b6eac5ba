/*
 * Shows a bottom sheet that lists fleets from FleetSelectorVM and passes the tapped fleet back to
 * it. The view model's selectorItems state drives the list, a progress bar and an error container.
 * Any emission on selectionEvents or errors closes the sheet. The adapter is built in onCreate,
 * but the binding exists only between onCreateView and onDestroyView. Every observer is tied to
 * viewLifecycleOwner, so callbacks stop when the view goes away. Taps flow from the adapter to
 * onItemClick and then to selectFleet.
 */
package io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector

import ui.delegate.DelegateAdapter.Companion.setItems
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import decoration.ListDividerDecoration
import app.helpers.ErrorMessages
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.util.extension.showNetworkErrorDialog
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import io.moj.mobile.android.fleet.databinding.DialogFleetSelectorBinding
import app.lifecycle3.ResultLiveData
import app.ui.fleet.FleetVO
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FleetSelectorBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    FleetSelectorAdapter.ItemClickListener {

    // Only valid between onCreateView and onDestroyView
    private var _binding: DialogFleetSelectorBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that arrives after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    lateinit var fleetSelectorAdapter: FleetSelectorGroupAdapter

    private val analytics: Analytic by inject()
    private val viewModel: FleetSelectorVM by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here rather than in onViewCreated, so the same adapter instance is reattached if
        // the view is recreated.
        fleetSelectorAdapter = FleetSelectorGroupAdapter(requireContext(), this)
    }

    override fun getTheme(): Int = R.style.Theme_MojAccurio_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogFleetSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fleetList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.fleetList.adapter = fleetSelectorAdapter

        val dividerDecor = ListDividerDecoration(requireContext(), RecyclerView.VERTICAL, false)
        // The non-null assertion throws if the drawable resolves to null.
        dividerDecor.divider = requireContext().getDrawable(R.drawable.divider_list)!!
        binding.fleetList.addItemDecoration(dividerDecor)

        binding.titleText.setVisibility(View.GONE)
        // Confirm only closes the sheet; a fleet is chosen by tapping a list item.
        binding.confirmButton.setOnClickListener { dismiss() }

        // Success fills the list and hides both the spinner and the error container. Loading and
        // Error empty the list first, so stale fleets never appear beside the spinner or the
        // message.
        viewModel.selectorItems.observe(
            viewLifecycleOwner,
            Observer { data ->
                when (data) {
                    is ResultLiveData.ResultState.Success -> {
                        fleetSelectorAdapter.setItems(data.data)
                        binding.progressBar.setVisibility(View.GONE)
                        binding.container.setVisibility(View.GONE)
                    }
                    is ResultLiveData.ResultState.Loading -> {
                        // The adapter's backing list is cleared directly, so notifyDataSetChanged
                        // is needed to make the RecyclerView redraw.
                        fleetSelectorAdapter.items.clear()
                        fleetSelectorAdapter.notifyDataSetChanged()
                        binding.progressBar.setVisibility(View.VISIBLE)
                        binding.container.setVisibility(View.GONE)
                    }
                    is ResultLiveData.ResultState.Error -> {
                        fleetSelectorAdapter.items.clear()
                        fleetSelectorAdapter.notifyDataSetChanged()
                        binding.progressBar.setVisibility(View.GONE)
                        binding.container.setVisibility(View.VISIBLE)
                        val error =
                            if (data.error is NetworkException) {
                                // For network failures, the pair's first and second strings are
                                // joined with a newline and shown as two lines.
                                val networkErrorPair = ErrorMessages.getNetworkErrorPair(data.error, requireContext())
                                "${networkErrorPair.first}\n${networkErrorPair.second}"
                            } else {
                                // Any other error shows its localized message instead.
                                data.error.localizedMessage
                            }
                        binding.emptyText.setText(error)
                    }
                    // Idle leaves the current list, spinner and error view as they are.
                    ResultLiveData.ResultState.Idle -> {}
                }
            },
        )

        // Each emission means a selection has been handled, so the sheet closes; the emitted value
        // is not used.
        viewModel.selectionEvents.collectWhenStarted(viewLifecycleOwner) {
            this.dismiss()
        }
        viewModel.errors.observe(
            viewLifecycleOwner,
            Observer { throwable ->
                if (throwable is NetworkException) {
                    // Network errors are shown in a dialog, and then the sheet closes.
                    this.showNetworkErrorDialog(throwable)
                    this.dismiss()
                } else {
                    // Falls back to the throwable's string form when it has no localized
                    // message.
                    val snackbar: Snackbar = Snackbar.make(requireView(), throwable.localizedMessage ?: throwable.toString(), Snackbar.LENGTH_LONG)
                    // Colours the snackbar before showing it. The snackbar is anchored to this
                    // sheet's view, which is dismissed right after.
                    snackbar.view.setBackgroundResource(R.color.app_snack_orange)
                    snackbar.show()
                    this.dismiss()
                }
            },
        )
    }

    override fun onItemClick(fleetVO: FleetVO) {
        // The sheet does not close here. It closes only when the view model emits on
        // selectionEvents or errors.
        viewModel.selectFleet(fleetVO)
    }

    companion object
}
