/*
 * Driver-side timeline fragment. Its view model is built with the Driver bootstrap option and the
 * details container view model owned by an ancestor fragment three levels up. Navigation goes
 * through that ancestor's NavController. The driver id comes from the first fleet id in the loaded
 * profile.
 */
package io.moj.mobile.android.fleet.feature.driver.timeline.view

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.feature.shared.driver.details.view.container.viewmodel.BaseDriverDetailsContainerVM
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.timeline.view.TimelineVM
import io.moj.mobile.android.fleet.feature.shared.timeline.view.driver.BaseDriverTimelineFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import fleet.mapper.FleetRepository
import driver.timeline.DriverTimelineViewModel

class DriverTimelineFragment : BaseDriverTimelineFragment<DriverTimelineViewModel>() {
    // The shared details view model is taken from the container fragment's store
    @OptIn(KoinInternalApi::class)
    override val viewModel: DriverTimelineViewModel by viewModel(
        parameters = {
            parametersOf(
                TimelineBootstrapOptions.Driverable.Driver,
                resolveViewModel(
                    BaseDriverDetailsContainerVM::class,
                    containerFragment.viewModelStore,
                    extras = containerFragment.defaultViewModelCreationExtras,
                    scope = containerFragment.getKoinScope()
                )
            )
        }
    )

    override val viewNavController: NavController
        get() = containerFragment.findNavController()
    /**
     * The lookup is lazy so the parent chain is walked only once, after attachment.
     * requireParentFragment throws IllegalStateException if any level has no parent.
     */
    private val containerFragment: Fragment by lazy { requireParentFragment().requireParentFragment().requireParentFragment() }

    override val bootstrapOption: TimelineBootstrapOptions.Driverable
        get() {
            return TimelineBootstrapOptions.Driverable.Driver
        }

    private val profileRepository: FleetRepository by inject()

    /**
     * Returns an empty string when the profile has no fleet ids.
     */
    override suspend fun getDriverId(): String = getFleetId().orEmpty()

    suspend fun getFleetId(): String? {
        // Loads the profile with the same false argument that the interactor uses, then takes only
        // its fleetIds list.
        val driverProfileResponse = profileRepository.loadProfile(false)
        return driverProfileResponse.fleetIds.firstOrNull()
    }

}
