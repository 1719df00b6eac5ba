package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import r0.q_2

class LifecycleObserverHandle(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : q_2 {

    /**
     * Detaches the observer so it stops receiving events from this lifecycle.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
