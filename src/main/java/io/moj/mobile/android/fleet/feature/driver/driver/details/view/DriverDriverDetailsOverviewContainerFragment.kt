/*
 * Supplies the base menu fragment with its title string and the toolbar, title and subtitle views,
 * all taken from the toolbar layout included in the inflated container binding.
 */
package io.moj.mobile.android.fleet.feature.driver.driver.details.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.databinding.FragmentDriverDriverDetailsContainerBinding
import io.moj.mobile.android.fleet.feature.driver.home.base.DriverBaseMenuFragment

class DriverDriverDetailsOverviewContainerFragment : DriverBaseMenuFragment() {

    /**
     * Set only in onCreateView, so the three view getters throw
     * UninitializedPropertyAccessException if the base class calls them before the view is
     * inflated.
     */
    private lateinit var binding: FragmentDriverDriverDetailsContainerBinding

    override fun getTitle(): String {
        return getString(R.string.rosh_your_info)
    }

    override fun getSubtitleView(): TextView {
        return binding.toolbar.subtitle
    }

    override fun getTitleView(): TextView {
        return binding.toolbar.title
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar.toolbar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDriverDriverDetailsContainerBinding.inflate(inflater, container, false)
        return binding.root
    }
}
