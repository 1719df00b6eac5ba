package adminhome

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

import io.moj.mobile.android.fleet.feature.admin.home.view.base.AdminHomeFleetsController

/**
 * Builds a controller bound to a fragment; getAdminFleetedViewModelOwner gives the owner of the
 * shared fleet view model.
 */
interface AdminHomeFleetsControllerFactory {
    fun create(
        fragment: Fragment,
        getAdminFleetedViewModelOwner: () -> ViewModelStoreOwner
    ): AdminHomeFleetsController
}
