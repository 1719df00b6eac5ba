/*
 * Base screen that shows the available services in a two-column grid and hands taps and navigation
 * to its view model. Subclasses supply the view model and the navigate handler. The adapter is
 * created in onCreate and the view model is bound in onCreateView. onViewCreated then requests
 * loading, sets up the grid and relays the view model's navigation events to navigate.
 */
package io.moj.mobile.android.fleet.feature.shared.services.list.view.fragment

import adapter.ServiceViewHolder
import adapter.ServicesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.decoration.GridSpacingItemDecoration
import grid.SpanSizeConfig
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.view.shared.home.BaseMenuFragment
import io.moj.mobile.android.fleet.databinding.FragmentServicesBinding
import io.moj.mobile.android.fleet.feature.list.util.DefaultGridLayoutManager
import io.moj.mobile.android.fleet.feature.shared.services.list.view.ServicesViewModel
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO
import app.navigation.NavAction

abstract class ServicesFragment : BaseMenuFragment(), ServiceViewHolder.ServiceClickListener {

    abstract val viewModel: ServicesViewModel
    private lateinit var binding: FragmentServicesBinding

    private lateinit var adapter: ServicesAdapter

    override fun getTitle(): String = requireContext().getString(R.string.services)

    /**
     * Reads the lateinit binding, so this and getToolbar only work after onCreateView has run.
     */
    override fun getTitleView(): TextView = binding.adminHomeServicesToolbar.titleView

    override fun getToolbar(): Toolbar = binding.adminHomeServicesToolbar.toolbar

    abstract fun navigate(navigationCommand: NavAction)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once per fragment instance and reattached to each new view in
        // onViewCreated.
        adapter = ServicesAdapter(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentServicesBinding.inflate(layoutInflater, container, false)
            .apply {
                viewModel = this@ServicesFragment.viewModel
                // Tying data binding to the view lifecycle stops LiveData updates once the view is
                // destroyed, even if the fragment lives on.
                lifecycleOwner = viewLifecycleOwner
            }

        return binding.root
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, so returning to this screen from the back stack reloads
        // the services.
        viewModel.loadServices()
        // The header layout is passed as a full-span view type so header rows stretch across both
        // columns.
        val config = SpanSizeConfig(adapter, fullSpanViewTypes = intArrayOf(R.layout.item_services_header))
        val layoutManager = DefaultGridLayoutManager(requireContext(), spanSizeLookup = config)

        with(binding.servicesList) {
            this.setLayoutManager(layoutManager)
            // Spacing for the two-column grid, taken from the recycler_view_space dimension.
            addItemDecoration(
                GridSpacingItemDecoration(
                    2, resources.getDimensionPixelSize(
                        R.dimen.recycler_view_space
                    ), false
                )
            )
            adapter = this@ServicesFragment.adapter
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view doesn't get duplicate navigation calls.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { navigate(it) }
    }

    /**
     * Called by the adapter's view holders; the view model answers by emitting a navigation event
     * that the observer above forwards to navigate.
     */
    override fun onServiceSelected(service: ServiceVO) {
        viewModel.navigateToService(service)
    }
}
