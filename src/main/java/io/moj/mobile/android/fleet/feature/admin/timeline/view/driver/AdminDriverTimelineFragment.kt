/*
 * Shows a driver's timeline in the admin flow on top of the shared driver timeline fragment. Its
 * options come from the fragment arguments, and its view model is built lazily through Koin from
 * those options plus the parent fragment's driver-details view model, so this fragment must be
 * nested in a parent and carry the options before the view model is first read.
 */
package io.moj.mobile.android.fleet.feature.admin.timeline.view.driver

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineVM
import io.moj.mobile.android.fleet.feature.shared.timeline.view.driver.BaseDriverTimelineFragment
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class AdminDriverTimelineFragment : BaseDriverTimelineFragment<AdminDriverTimelineViewModel>() {

    companion object

    /**
     * Read from the arguments on every access rather than cached; the !! throws if the bundle has
     * no entry under this key.
     */
    private val bootstrapOptions: TimelineBootstrapOptions
        get() = requireArguments().getParcelable<TimelineBootstrapOptions>("bootstrap_options")!!

    override val viewNavController: NavController
        get() = requireParentFragment().findNavController()

    /**
     * Created on the first read of viewModel; requireParentFragment throws when this fragment has
     * no parent, and the container view model is resolved in the parent's scope.
     */
    private val viewModelLazy: Lazy<AdminDriverTimelineViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AdminDriverTimelineViewModel>(parameters = {
            parametersOf(
                bootstrapOptions,
                requireParentFragment().getViewModel<BaseDriverDetailsContainerVM>()
            )
        })
    }

    override val viewModel: AdminDriverTimelineViewModel get() = viewModelLazy.value

    /**
     * This cast, like the one in getDriverId, throws ClassCastException when the arguments hold
     * any options other than AdminDriver.
     */
    override val bootstrapOption: TimelineBootstrapOptions.Driverable
        get() = bootstrapOptions as TimelineBootstrapOptions.Driverable.AdminDriver

    /**
     * The id returned here is the fleetId of the admin options.
     */
    override suspend fun getDriverId(): String {
        return (bootstrapOptions as TimelineBootstrapOptions.Driverable.AdminDriver).fleetId
    }
}
