/*
 * Provides a count both as a fetched Resource2 result and as a nullable flow, with sync status and
 * refresh.
 */
package app.counts.repository

import kotlinx.coroutines.flow.Flow
import app.state.Resource2

interface DeviceOnboardingInteractorApi {

    suspend fun fetchCount(): Resource2<Int>

    val countFlow: Flow<Int?>

    suspend fun isSyncing(): Boolean

    suspend fun refresh()
}
