/*
 * Passes each lifecycle event to whatever handler the Compose State holds at that moment, so a
 * newer handler takes effect without registering the observer again.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.State
class EventHandlerObserver(
    private val eventHandler: State<(LifecycleOwner, Lifecycle.Event) -> Unit>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        eventHandler.value(source, event)
    }
}
