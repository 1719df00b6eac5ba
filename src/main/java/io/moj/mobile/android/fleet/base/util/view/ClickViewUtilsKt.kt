/*
 * Turns a view's clicks into a flow collected in a lifecycle scope, and calls onClick only for
 * clicks more than 500 ms after the last accepted one.
 */
package io.moj.mobile.android.fleet.base.util.view

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun View.throttleClick(scope: LifecycleCoroutineScope, onClick: () -> Unit) {
    flow<Unit> {
        val view = this@throttleClick
        // Starting at 0 lets the first click through, since the current time far exceeds 500.
        var lastClick = 0L
        callbackFlow {
            view.setOnClickListener {
                trySend(Unit)
            }
            // Keeps the callback flow open and removes the listener when the scope cancels
            // collection.
            awaitClose {
                view.setOnClickListener(null)
            }
        }.collect {
            val now = System.currentTimeMillis()
            // Drop clicks that arrive within 500 ms of the last accepted one
            if (lastClick + 500 >= now) return@collect
            lastClick = System.currentTimeMillis()
            emit(it)
        }
    }
        .onEach { onClick() }
        .launchIn(scope)
}
