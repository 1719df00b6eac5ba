package services

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import updates.StateUpdater

/**
 * A [StateUpdater] that follows the lifecycle it observes: [update] runs while the owner is started
 * and is cancelled when it stops; [reset] runs when the owner is destroyed.
 */
abstract class BaseCoroutineService(
    coroutineContextProvider: CoroutineContextProvider,
) : DefaultLifecycleObserver, StateUpdater {
    protected val scope = CoroutineScope(SupervisorJob() + coroutineContextProvider.main())

    private var updateJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        updateJob?.cancel()
        updateJob = scope.launch { update() }
    }

    override fun onStop(owner: LifecycleOwner) {
        updateJob?.cancel()
        updateJob = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        scope.launch { reset() }
    }
}
