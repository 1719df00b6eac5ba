/*
 * Declares a factory building a Flow of nullable values from a period and a tracker string.
 */
package data.flow

import kotlinx.coroutines.flow.Flow

interface TimedFlowFactory {

    fun createFlow(
        period: Long,
        flowCreationTracker: String
    ): Flow<@JvmSuppressWildcards Any?>
}
