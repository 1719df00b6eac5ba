package app.observe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.util3.simpleClassName
import logging.AppLogger
import java.util.concurrent.atomic.AtomicBoolean


open class SingleLiveEvent<T> : MediatorLiveData<T>() {

    // Set when a value is set, cleared once an observer has received it
    val pending = AtomicBoolean(false)

    final override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        // Each value is forwarded only to the first wrapper that clears [pending], so any other
        // observer never sees it.
        if (hasActiveObservers())
            AppLogger.logWarning(
                simpleClassName(this),
                "Multiple observers registered but only one will be notified of changes.",
                null
            )
        super.observe(owner) { value ->
            // Clearing the flag here makes each set value reach at most one call.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    final override fun setValue(value: T?) {
        // This must be set before dispatch, because setValue delivers to active observers at once.
        // The wrapper forwards only while this flag is true.
        pending.set(true)
        super.setValue(value)
    }

    companion object {

        const val version = 0

    }

}
