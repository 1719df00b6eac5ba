package adminhome

import androidx.fragment.app.Fragment

import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminHomeFleetsController

/**
 * Builds a controller bound to a fragment; onFilterChanged is the callback it receives.
 */
interface AdminHomeFleetsControllerFactory {
    fun create(
        fragment: Fragment,
        onFilterChanged: () -> Unit
    ): AdminHomeFleetsController
}
