/*
 * Turns clip-screen requests into navigation. Direction factories arrive through the constructor,
 * and each navigate method builds directions from one of them and hands them to the base class's
 * navigate. sendCommand skips that step and posts a ready-made NavAction straight to
 * navigationEvents, so commands and directions share one outgoing stream.
 */
package app.garsaro

import androidx.navigation.NavDirections
import app.navigation.NavAction
import coroutines.CoroutineContextProvider
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.library.navigation.params.calverel.PiPFullScreenParams

class ClipNavigationViewModel(
    coroutineContextProviderInterface: CoroutineContextProvider,
    val toClipDetailsNavigation: (clipId: String, fleetName: String,vehicleName: String ) -> NavDirections,
    val toAdminHomeNavigation: () -> NavDirections,
    val toPiPFullScreen: (args: PiPFullScreenParams) -> NavDirections
) : BaseViewModel(coroutineContextProviderInterface) {
    /**
     * Commands go out through the same navigation events as the directions below.
     */
    fun sendCommand(command: NavAction) {
        navigationEvents.postValue(command)
    }

    fun navigateToAdminHome() {
        // The factory is called each time, so fresh directions are built per navigation.
        navigate(toAdminHomeNavigation.invoke())
    }

    fun navigateToClipDetails(clipId: String,fleetName: String,vehicleName: String) {
        // Arguments go to the factory in the same order: clip id, fleet name, then vehicle name.
        navigate(toClipDetailsNavigation.invoke(clipId, fleetName, vehicleName))
    }
}
