/*
 * Dialog that lists vehicles a driver can be assigned to and opens a confirmation dialog for the
 * tapped one. newInstance stores the driver name and bootstrap options in the arguments, and those
 * options both parametrise the view model and choose the header text. The view model's vehicles
 * LiveData drives the list, the progress bar and the retry error layout. The confirmation child
 * reports back through onChildDismissed. When it asks to, this fragment passes that up to its own
 * listener and closes, and onDestroy always notifies the listener with false.
 */
package io.moj.mobile.android.fleet.feature.shared.driver.assign.view

import ui.delegate.DelegateAdapter
import ui.delegate.DelegateAdapter.Companion.setItems
import alerts.items.LoadingItemModel
import invite.InviteDriverListener
import app.decoration.GridSpacingItemDecoration
import grid.SpanSizeConfig
import androidx.core.os.bundleOf
import vehicle.list.VehicleItemDelegate
import vehicle.list.VehicleListAdapter
import app.util3.simpleClassName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import app.selectvehicle.SelectVehicleVO
import app.selectvehicle.SelectableVehicle
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.fragment.dialog.base.BaseDialogFragment
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.databinding.FragmentAssignVehicleBinding
import io.moj.mobile.android.fleet.feature.list.util.DefaultGridLayoutManager
import io.moj.mobile.android.fleet.feature.shared.driver.assign.ConfirmationVehicleVO
import io.moj.mobile.android.fleet.feature.shared.driver.details.DriverDetailsBootstrapOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AssignVehicleFragment : BaseDialogFragment(),
    VehicleItemDelegate.VehicleClickListener<SelectableVehicle>, InviteDriverListener {

    /**
     * The options are read from arguments when the view model is first created, so the arguments
     * must be set, as newInstance does.
     */
    val viewModel: AssignVehicleFragmentVM by viewModel { parametersOf(bootstrapOptions) }
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below rely on that window.
     */
    private var binding: FragmentAssignVehicleBinding? = null
    /**
     * Notified on destroy and when a child asks for dismissal; cleared in onDestroy after being
     * notified.
     */
    var listener: InviteDriverListener? = null
    private lateinit var adapter: VehicleListAdapter<SelectableVehicle>

    companion object {
        fun newInstance(
            driverName: String,
            bootstrapOptions: DriverDetailsBootstrapOptions
        ): AssignVehicleFragment {
            return AssignVehicleFragment().apply {
                arguments = bundleOf(
                    "driver_name" to driverName,
                    "bootstrap_options" to bootstrapOptions
                )
            }
        }
    }

    /**
     * Throws if the fragment was created without a bootstrap_options argument.
     */
    private val bootstrapOptions: DriverDetailsBootstrapOptions
        get() = requireArguments()
            .getParcelable<DriverDetailsBootstrapOptions>("bootstrap_options")!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssignVehicleBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = VehicleListAdapter(requireContext(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // A local copy lets the smart casts below apply, because the property getter reads the
            // arguments again on every access.
            val bootstrapOptions = bootstrapOptions
            // Admin options show the admin subtitle and a title with the driver's name, so
            // driver_name must be present here; driver options only set the subtitle.
            if (bootstrapOptions is DriverDetailsBootstrapOptions.AdminBootstrapOptions) {
                subtitleText.text = getString(R.string.header_subtitle_admin)
                headerText.text = requireContext().getString(
                    R.string.header_title,
                    requireArguments().getString("driver_name")!!
                )
            } else if (bootstrapOptions is DriverDetailsBootstrapOptions.DriverBootstrapOptions) {
                subtitleText.text = getString(R.string.header_subtitle_driver)
            }

            toolbar.setNavigationOnClickListener(ToolbarListener(this@AssignVehicleFragment))

            errorLayout.retryButton.setOnClickListener(RetryClickListener(this@AssignVehicleFragment))

            // Loading state until the first vehicles emission arrives.
            progressBar.visibility = VISIBLE
            errorLayout.root.visibility = GONE

            val spanSizeConfig = SpanSizeConfig(
                adapter = adapter,
                fullSpanViewTypes = intArrayOf(R.layout.item_delegate_driver_assign_vehicle)
            )
            val gridLayoutManager = DefaultGridLayoutManager(
                context = requireContext(),
                spanSizeLookup = spanSizeConfig
            )
            vehicleList.apply {
                layoutManager = gridLayoutManager
                val spacingPx = this@AssignVehicleFragment.resources.getDimensionPixelSize(R.dimen.grid_item_spacing)
                // Spacing is computed for two columns and includes the outer edges.
                addItemDecoration(GridSpacingItemDecoration(2, spacingPx, includeEdge = true))
                adapter = this@AssignVehicleFragment.adapter
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed with the view lifecycle so updates stop once the view, and with it binding, is
        // gone.
        viewModel.vehicles.observe(viewLifecycleOwner) { data ->
            binding!!.apply {
                progressBar.visibility = GONE
                // An empty list is treated as a failed load: the error layout shows and retry is
                // re-enabled, while the adapter keeps whatever items it had.
                if (data.isEmpty()) {
                    progressBar.visibility = GONE
                    errorLayout.root.visibility = VISIBLE
                    errorLayout.retryButton.isEnabled = true
                } else {
                    errorLayout.root.visibility = GONE
                    adapter.setItems(data)
                }
                // The header hides while the list ends in a LoadingItemModel. For an empty list,
                // lastOrNull is null, so the header shows.
                headerText.visibility = if (data.lastOrNull() !is LoadingItemModel) VISIBLE else GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // false tells the parent that this dialog closed without asking it to close too.
        listener?.onChildDismissed(false)
        listener = null
        super.onDestroy()
    }

    override fun getTheme() = R.style.Theme_AppTheme_FragmentAssignVehicle

    /**
     * The cast throws for any SelectableVehicle that is not a SelectVehicleVO. Only ImageVO.Url
     * images pass a URL; other image kinds give null.
     */
    override fun onVehicleClicked(item: SelectableVehicle) {
        val vehicle = item as SelectVehicleVO
        val info = ConfirmationVehicleVO(
            driverName = requireArguments().getString("driver_name"),
            vehicleImageURL = (vehicle.vehicleImageUrl as? ImageVO.Url)?.url,
            vehicleName = vehicle.vehicleDisplayName,
            vehicleLicensePlate = vehicle.vehicleLicensePlate,
            vehicleId = vehicle.fleetedVehicleId,
            driverDetailsBootstrapOptions = bootstrapOptions
        )
        // Setting this fragment as resultCallback routes the child's result to onChildDismissed.
        ConfirmAssignVehicleFragment.newInstance(info, bootstrapOptions).also {
            it.show(childFragmentManager, it.simpleClassName())
            it.resultCallback = this
        }
    }

    override fun onChildDismissed(dismissParent: Boolean) {
        // Only a true request closes this dialog, after first passing the request up to listener.
        if (dismissParent) {
            listener?.onChildDismissed(true)
            dismiss()
        }
    }

    private class ToolbarListener(
        private val fragment: AssignVehicleFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            fragment.dismiss()
        }
    }

    private class RetryClickListener(
        private val fragment: AssignVehicleFragment
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Disabled so repeated taps do not start parallel loads; an empty emission re-enables it.
            view.isEnabled = false
            fragment.viewModel.loadVehicles()
        }
    }
}
