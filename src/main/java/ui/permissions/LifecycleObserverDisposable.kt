/*
 * Implements q_2 by handing the stored observer to the lifecycle's c method when dispose runs.
 */
package ui.permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.u_2
import r0.q_2

class LifecycleObserverDisposable(private val lifecycle: Lifecycle, private val observer: u_2) : q_2 {

    override fun dispose() {
        lifecycle.c(observer)
    }
}
