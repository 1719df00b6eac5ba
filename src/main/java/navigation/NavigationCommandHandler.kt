package navigation

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.navigation.NavAction

/**
 * Carries out the [NavAction]s a view model emits on the nav controller the provider returns at
 * the time of the call. [embeddedVideoController] runs before each navigation (e.g. to stop a
 * playing video); a result of [NavAction.BackWithResult] goes to the listeners of its request key
 * on [fragmentManager].
 */
class NavigationCommandHandler(
    private val navControllerProvider: () -> NavController,
    private val fragmentManager: FragmentManager,
    private val embeddedVideoController: (() -> Unit)? = null,
) {
    fun handle(activity: Activity, navAction: NavAction) = navigate(activity, navAction)

    fun navigate(activity: Activity, navAction: NavAction) {
        if (navAction.hideKeyboard) hideKeyboard(activity)
        embeddedVideoController?.invoke()
        val navController = navControllerProvider()
        when (navAction) {
            is NavAction.Back -> {
                val target = navAction.popBackStackTo
                if (target != null) {
                    navController.popBackStack(target, navAction.popInclusive)
                } else {
                    navController.popBackStack()
                }
            }
            is NavAction.BackWithResult -> {
                fragmentManager.setFragmentResult(navAction.requestKey, navAction.result)
                navController.popBackStack()
            }
            is NavAction.To -> {
                val direction = navAction.direction
                navController.navigate(
                    direction.actionId,
                    direction.arguments,
                    navAction.navOptions,
                    navAction.navigationExtras,
                )
            }
        }
    }

    private fun hideKeyboard(activity: Activity) {
        val focused = activity.currentFocus ?: return
        activity.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
