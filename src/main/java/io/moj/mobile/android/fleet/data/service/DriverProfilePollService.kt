/*
 * Polls the driver profile from the repository and hands each result to registered sync listeners,
 * while driverFlow turns those hand-offs into a flow of driver overview objects. performSync runs
 * the load in a coroutine and notifies listeners only on success, logging any failure. Bound
 * clients reach this service instance through ServiceBinder.
 */
package io.moj.mobile.android.fleet.data.service

import android.content.Intent
import android.os.IBinder
import app.util3.simpleClassName
import driver.DriverProfile
import fleet.mapper.DriverLicenseMapper
import fleet.mapper.FleetRepository
import overview.DriverOverviewVO
import driverservice.DriverDetailsService
import io.moj.mobile.android.fleet.base.util.extension.launchCoroutine
import io.moj.mobile.android.fleet.base.util.extension.trySendSafely
import io.moj.mobile.android.fleet.feature.driver.driver.DriverProfileDTOToDriverOverviewVOMapper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.koin.android.ext.android.inject
import coroutines.CoroutineContextProvider

class DriverProfilePollService : SyncService<DriverProfile>(), DriverDetailsService {

    private val fetcher: FleetRepository by inject()
    private val mapper: DriverLicenseMapper by inject()
    private val overviewMapper: DriverProfileDTOToDriverOverviewVOMapper by inject()
    private val coroutineContextProvider: CoroutineContextProvider by inject()

    /**
     * flatMapLatest cancels the mapping of the previous profile when a newer one arrives, so
     * collectors only see overviews of the latest polled profile.
     */
    override fun driverFlow(driverId: String, fleetId: String): Flow<DriverOverviewVO?> {
        // Bridges the service's sync listeners into a flow of polled profiles
        return callbackFlow {
            val listener = object : SyncService.SyncListener<DriverProfile> {
                override fun onSynced(data: DriverProfile) {
                    trySendSafely(data)
                }
            }

            addListener(listener)

            // Keeps the flow open until the collector cancels, then unregisters the listener so
            // later syncs stop sending to a closed channel.
            awaitClose { removeListener(listener) }
        }.flatMapLatest { driver ->
            overviewMapper.apply(mapper.mapTo(driver))
        }
    }

    override fun performSync() {
        // performSync returns right away; the load runs inside the provider's context.
        coroutineContextProvider.scope().launchCoroutine {
            withContext(coroutineContextProvider.context()) {
                // The load is wrapped, so a failure from loadProfile ends in onFailure and is
                // logged rather than crashing the scope; listeners map the profile themselves.
                runCatching { fetcher.loadProfile(true) }
            }.onSuccess {
                // If listeners is null, the loaded profile reaches no one.
                listeners?.forEach { listener -> listener.onSynced(it) }
            }.onFailure {
                AppLogger.error(simpleClassName, "Failure during polling", it)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = ServiceBinder(this)

    /**
     * The binder carries this service under both binder types, so clients of either interface get
     * the same instance.
     */
    class ServiceBinder(override val service: DriverProfilePollService) :
        SyncService.LocalBinder<DriverProfile>(service), DriverDetailsService.LocalBinder
}
