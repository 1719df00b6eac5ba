/*
 * Shows a bottom sheet listing available drivers, backed by LorleViaDriverVM. getParameters hands
 * the navigation argument's params to the view model. onViewCreated builds a DelegateAdapter
 * holding a driver row delegate and a title delegate, then attaches it to the RecyclerView.
 * bindViewModel then pushes each availableDrivers emission into that adapter. The driver delegate
 * receives viewModel::assignDriver as its callback.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.details.assignDriver

import org.koin.core.parameter.ParametersHolder
import ui.delegate.DelegateAdapter
import ui.delegate.DelegateAdapter.Companion.setItems
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import org.koin.core.parameter.parametersOf
import decoration.ListDividerDecoration as DividerDecoration
import ui.delegate2.ResourceItemDelegate
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.util.extension.collectWhenStarted
import io.moj.mobile.android.fleet.base.view.fragment.BaseBottomSheetDialog
import io.moj.mobile.android.fleet.databinding.BottomSheetLorleViaDriverBinding
import nc.LorleViaDriverDelegate
import org.koin.android.ext.android.inject
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.squareup.picasso.Picasso

class LorleViaDriverBottomSheet :
    BaseBottomSheetDialog<LorleViaDriverVM, BottomSheetLorleViaDriverBinding>() {

    private lateinit var adapter: DelegateAdapter
    private val picasso by inject<Picasso>()

    private val args: LorleViaDriverBottomSheetArgs by navArgs()

    /**
     * Returns a lambda rather than a holder, so navArgs are read only when it is invoked, then
     * wrapped in a Koin ParametersHolder.
     */
    override fun getParameters(): (() -> ParametersHolder)? =
        {
            parametersOf(
                args.params
            )
        }

    override fun bindViewModel(
        viewModel: LorleViaDriverVM,
        dataBinding: BottomSheetLorleViaDriverBinding
    ) {
        super.bindViewModel(viewModel, dataBinding)

        // Each emission replaces the adapter's items, so adapter must already be assigned in
        // onViewCreated when the first value arrives.
        viewModel.availableDrivers.collectWhenStarted(viewLifecycleOwner.lifecycleScope) {
            adapter.setItems(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = DelegateAdapter(requireContext()).apply {
            val driverDelegate = LorleViaDriverDelegate(requireContext(), picasso, viewModel::assignDriver)
            delegates.add(driverDelegate)
            // Each delegate gets a back-reference to this adapter after being added to its
            // delegates.
            driverDelegate.adapter = this

            // Header row showing the "select driver" text
            val titleDelegate = ResourceItemDelegate(requireContext(), titleResId = R.string.select_driver, messageResId = R.string.no_driver)
            delegates.add(titleDelegate)
            titleDelegate.adapter = this
        }

        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), DividerItemDecoration.VERTICAL, true))
    }
}
