/*
 * Shows a paged tutorial with tab indicators while holding the activity in landscape. onCreate
 * records the orientation the activity had and then forces landscape. onSaveInstanceState carries
 * that recorded value across recreation, and onDestroy puts it back, so the three methods must
 * agree on the same key and field.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.tutorial

import ui.delegate.DelegateAdapter

import ui.delegate.DelegateAdapter.Companion.setItems

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayoutMediator

import io.moj.mobile.android.fleet.base.view.fragment.BaseFragment
import io.moj.mobile.android.fleet.feature.elmetra.databinding.FragmentTireScannerTutorialBinding

import layoutitem.LayoutItem
import layoutitem.LayoutItemDelegate


class TireScannerTutorialFragment : BaseFragment() {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Overwritten in onCreate, so this default never outlives that call.
     */
    private var previousOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    private lateinit var binding: FragmentTireScannerTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the activity already reports landscape, set here earlier. The saved
        // value is preferred whenever it is non-negative. Otherwise the activity's current
        // requested orientation is used.
        previousOrientation = savedInstanceState?.getInt("state_previous_orientation", -1)?.takeIf { it >= 0 }
            ?: requireActivity().requestedOrientation
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTireScannerTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restored only when the fragment is destroyed, not when its view is.
        requireActivity().requestedOrientation = previousOrientation
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate.
        outState.putInt("state_previous_orientation", previousOrientation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DelegateAdapter(requireContext())
        adapter.addDelegate(LayoutItemDelegate(requireContext()))
        // Each of the four fixed items becomes one page of the pager.
        adapter.setItems(
            listOf(
                LayoutItem.HeaderItem,
                LayoutItem.DividerItem,
                LayoutItem.SpacerItem,
                LayoutItem.FooterItem,
            )
        )
        binding.viewPager.adapter = adapter
        // The empty configure callback leaves the tabs unlabeled, so they act only as page dots.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        // Tapping the image closes the tutorial through the normal back handling.
        binding.tutorialImage.setOnClickListener { requireActivity().onBackPressed() }
    }
}
