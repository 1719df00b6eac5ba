/*
 * Hosts the driver timeline screen. It inflates its view binding in onCreateView and hands the
 * binding's toolbar, title and subtitle views to the base menu fragment, with the timeline string
 * as the title.
 */
package io.moj.mobile.android.fleet.feature.driver.timeline.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.databinding.FragmentDriverTimelineContainerBinding
import io.moj.mobile.android.fleet.feature.driver.home.base.DriverBaseMenuFragment

class DriverTimelineContainerFragment : DriverBaseMenuFragment() {
    /**
     * Assigned only in onCreateView, so any of the view getters called before inflation throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDriverTimelineContainerBinding
    override fun getTitle(): String {
        return   getString(R.string.timeline)
    }

    override fun getSubtitleView(): TextView {
        return binding.toolbar.subtitle  }

    override fun getTitleView(): TextView {
        return binding.toolbar.title   }

    override fun getToolbar(): Toolbar {
        return binding.toolbar.toolbar    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
         // attachToParent is false because the fragment manager adds the returned root to the
         // container itself.
         binding = FragmentDriverTimelineContainerBinding.inflate(inflater,container,false)
        return binding.root
    }

}
