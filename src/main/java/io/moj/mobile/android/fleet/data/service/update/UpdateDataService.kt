package io.moj.mobile.android.fleet.data.service.update

import utils.CoroutineUtils
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A class which defines functionality for an update data service to extend upon.
 */
abstract class UpdateDataService constructor(coroutineContextProviderInterface: CoroutineContextProvider) {

    private var updateJob: Job? = null
    protected val scope = CoroutineScope(CoroutineUtils.errorHandler + coroutineContextProviderInterface.io)

    /**
     * Forces a refresh which performs an update and initiates the update loop to refresh on its regular cadence.
     */
    open fun refresh() {
        forceRefresh()
    }

    /**
     * Perform an immediate update to service data. Useful for initial data and/or refreshes
     */
    private fun forceRefresh() {
        scope.launch {
            performUpdate()
            startUpdates()
        }
    }

    /**
     * Override this to implement your updateJob logic
     */
    protected open suspend fun performUpdate() {}

    /**
     * Subclasses must define this method to run their update loop
     */
    protected abstract suspend fun runUpdate()

    /**
     * Starts the update loop
     */
    @Synchronized
    private fun startUpdates() {
        // Cancelling the previous loop first ensures only one runUpdate loop runs after repeated
        // refresh calls.
        updateJob?.cancel()
        updateJob = null
        updateJob = scope.launch {
            runUpdate()
        }
    }

    /**
     * Cancels the update loop
     */
    fun cancelUpdates() {
        // Only the scope's children are cancelled, not the scope job itself, so refresh can launch
        // new work afterwards.
        scope.coroutineContext[Job]?.children?.forEach {
            it.cancel()
        }
    }
}
