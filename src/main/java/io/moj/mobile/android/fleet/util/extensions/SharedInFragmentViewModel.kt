package io.moj.mobile.android.fleet.util.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import viewmodel.resolveViewModel

/** The view model [VM] kept by the fragment [owner] (e.g. a parent), shared by its children. */
inline fun <reified VM : ViewModel> Fragment.sharedInFragmentViewModel(
    owner: Lazy<Fragment>,
    noinline parameters: (() -> ParametersHolder)? = null,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) { owner.value.getSharedInFragmentViewModel<VM>(parameters) }

/** The view model [VM] kept by the fragment [ownerProducer] returns, by default the parent. */
inline fun <reified VM : ViewModel> Fragment.sharedInFragmentViewModel(
    noinline ownerProducer: () -> Fragment = { requireParentFragment() },
    noinline parameters: (() -> ParametersHolder)? = null,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer().getSharedInFragmentViewModel<VM>(parameters) }

/** The view model [VM] kept by this fragment, created on first use. */
inline fun <reified VM : ViewModel> Fragment.getSharedInFragmentViewModel(
    noinline parameters: (() -> ParametersHolder)? = null,
): VM = resolveViewModel(this, VM::class.java, parameters)
