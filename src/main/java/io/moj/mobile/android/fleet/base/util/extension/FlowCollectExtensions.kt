package io.moj.mobile.android.fleet.base.util.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects the flow in [scope] until the scope is cancelled. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, block: suspend (T) -> Unit): Job =
    scope.launch { collect { block(it) } }

/**
 * Collects the flow while [owner] is at least STARTED: collection stops when the owner stops and
 * starts again from a fresh collection when it is started again.
 */
fun <T> Flow<T>.collectInLifecycle(owner: LifecycleOwner, block: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { block(it) } }
    }
