package yb

import kotlinx.coroutines.flow.Flow

/**
 * Progress, state and events are exposed as separate flows.
 */
interface ViewStateSource {
    val progress: Flow<Int>
    val stateFlow: Flow<Any>
    val eventFlow: Flow<Any>

    /**
     * Toggles whether the flows are collected.
     */
    fun setCollectingEnabled(enable : Boolean)
}
