package io.moj.mobile.android.fleet.base.view.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import org.koin.core.parameter.ParametersHolder
import viewmodel.resolveViewModel

/**
 * The view model [VM] of the graph [navGraphId] run by the nav host [navHostId] inside this
 * fragment; it gets a SavedStateHandle of that graph's back stack entry.
 */
inline fun <reified VM : ViewModel> Fragment.stateGraphViewModel(
    @IdRes navHostId: Int,
    @IdRes navGraphId: Int,
    noinline parameters: (() -> ParametersHolder)? = null,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val host = childFragmentManager.findFragmentById(navHostId) as NavHostFragment
    resolveViewModel(host.navController.getBackStackEntry(navGraphId), VM::class.java, parameters)
}
