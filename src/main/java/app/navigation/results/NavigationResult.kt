package app.navigation.results

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import io.moj.mobile.android.fleet.base.view.activity.NavigationResult
import kotlin.properties.Delegates

fun <T> Fragment.observeResult(
    key: String,
    callback: (T) -> Unit
) {

    // Without a current back stack entry there is nothing to receive the result, so nothing is
    // observed.
    val entry = findNavController().currentBackStackEntry ?: return

    // Observed with the view lifecycle, so it is detached when the view goes away; a delivered
    // result is removed, so it is handled once.
    entry.savedStateHandle.getLiveData<T>(key).observe(viewLifecycleOwner) { result ->
        if (entry.savedStateHandle.contains(key)) {
            entry.savedStateHandle.remove<T>(key)
            callback(result)
        }
    }
}

fun <T> Fragment.setResult(key: String, result: T) {
    val navController = this.findNavController()
    val entry = navController.previousBackStackEntry
    val savedStateHandle = entry?.savedStateHandle
    // The result is stored on the previous entry under the key before popping, so the observer
    // there can read it.
    savedStateHandle?.set(key, result)
    navController.navigateUp()
}

internal fun Fragment.deliverResultAndPop(result: Bundle) {

    val navController = this.findNavController()
    // A nested fragment's back stack lives in the parent's child manager, so that one is watched
    // when a parent exists.
    val fragmentManager = if(parentFragment != null) parentFragment?.childFragmentManager else childFragmentManager

    // The listener must refer to itself to unregister, hence a late-initialized delegate.
    var backStackListener: FragmentManager.OnBackStackChangedListener by Delegates.notNull()
    // Once the back stack has changed, hands the result to the first fragment and unregisters itself
    backStackListener = FragmentManager.OnBackStackChangedListener {
        val fragment = fragmentManager?.fragments?.get(0)
        (fragment as NavigationResult).restoreState(result)

        fragmentManager?.removeOnBackStackChangedListener(backStackListener)
    }
    fragmentManager?.addOnBackStackChangedListener(backStackListener)

    // Popping happens after the listener is registered, so the change it triggers is the one
    // observed.
    navController.popBackStack()
}
