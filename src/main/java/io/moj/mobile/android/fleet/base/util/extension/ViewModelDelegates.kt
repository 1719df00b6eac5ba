package io.moj.mobile.android.fleet.base.util.extension

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import org.koin.core.parameter.ParametersHolder
import viewmodel.resolveViewModel

/**
 * The view model [VM] shared by all destinations of the navigation graph [navGraphId], which must
 * be on the back stack of this fragment's nav controller.
 */
inline fun <reified VM : ViewModel> Fragment.sharedGraphViewModel(
    @IdRes navGraphId: Int,
    noinline parameters: (() -> ParametersHolder)? = null,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    resolveViewModel(findNavController().getBackStackEntry(navGraphId), VM::class.java, parameters)
}

/** The view model [VM] kept by the current back stack entry (this fragment's destination). */
inline fun <reified VM : ViewModel> Fragment.viewModelInCurrentBackStackEntry(
    noinline parameters: (() -> ParametersHolder)? = null,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val entry = checkNotNull(findNavController().currentBackStackEntry) { "No current back stack entry" }
    resolveViewModel(entry, VM::class.java, parameters)
}

/** The view model [VM] kept by the back stack entry below this fragment's destination. */
inline fun <reified VM : ViewModel> Fragment.viewModelInPreviousBackStackEntry(
    noinline parameters: (() -> ParametersHolder)? = null,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val entry = checkNotNull(findNavController().previousBackStackEntry) { "No previous back stack entry" }
    resolveViewModel(entry, VM::class.java, parameters)
}
