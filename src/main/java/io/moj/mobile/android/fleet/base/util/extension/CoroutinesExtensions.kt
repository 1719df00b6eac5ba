package io.moj.mobile.android.fleet.base.util.extension

import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

// Collects the flow in the owner's lifecycle scope while it is at least STARTED.
fun <T> Flow<T>.collectWhenStarted(
    lifecycleOwner: LifecycleOwner,
    block: suspend (T) -> Unit,
) = lifecycleOwner.lifecycleScope.launchWhenStarted {
    // Under launchWhenStarted, collection suspends below STARTED and resumes when the owner is
    // started again. It is cancelled only when the lifecycle is destroyed.
    collect { block(it) }
}

// Collects the flow in the owner's lifecycle scope while it is at least CREATED.
fun <T> Flow<T>.collectWhenCreated(
    lifecycleOwner: LifecycleOwner,
    block: suspend (T) -> Unit,
) = lifecycleOwner.lifecycleScope.launchWhenCreated {
    collect { block(it) }
}

// Collects the flow in the owner's lifecycle scope while it is RESUMED.
fun <T> Flow<T>.collectWhenResumed(
    lifecycleOwner: LifecycleOwner,
    block: suspend (T) -> Unit,
) = lifecycleOwner.lifecycleScope.launchWhenResumed {
    // While the owner is not resumed, block is not called. Upstream emissions wait instead of
    // being dropped.
    collect { block(it) }
}
