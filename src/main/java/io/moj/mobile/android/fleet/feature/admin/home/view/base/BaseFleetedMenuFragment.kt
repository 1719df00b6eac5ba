/*
 * Base for menu screens that, once the view exists, build a fleets controller from an injected
 * factory and attach it to the subclass's menu button.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.base

import adminhome.AdminHomeFleetsControllerFactory
import android.os.Bundle
import android.view.View
import android.widget.Button
import io.moj.mobile.android.fleet.base.view.shared.home.BaseMenuFragment
import org.koin.android.ext.android.inject

abstract class BaseFleetedMenuFragment : BaseMenuFragment() {

    private val navigator by inject<AdminHomeFleetsControllerFactory>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the activity as the owner lets view models from this controller be shared across
        // fragments in the same activity.
        navigator.create(this) { requireActivity() }
            .bindFleetSelector(getMenuButton())
    }

    /**
     * Called from onViewCreated, so the button must already be reachable in the view.
     */
    abstract fun getMenuButton(): Button
}
