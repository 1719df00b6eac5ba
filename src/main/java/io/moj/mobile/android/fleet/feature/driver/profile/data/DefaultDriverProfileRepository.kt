/*
 * Supplies the current driver's profile, preferring the locally stored user and falling back to
 * the remote data source. Each profile fetched here from the remote source is written back through
 * setCurrentUser before it is used. observeProfile either returns a DriverProfilePoller or bridges
 * the local user stream into a MediatorLiveData, starting a background load whenever that stream
 * yields null. loadProfile, refresh and updateProfile are suspend counterparts that share the same
 * fetch-then-store step.
 */
package io.moj.mobile.android.fleet.feature.driver.profile.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.currentuser.CurrentUserRepository
import db.AdminFleetRequest
import driver.DriverProfile
import fleet.mapper.DriverLicenseMapper
import fleet.mapper.FleetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.fleet.remote.DriverProfilePoller
import logging.AppLogger
import app.fleet.driver2.DriverDataSource
import app.admin2.CurrentUserDB
import app.util3.simpleClassName

class DefaultDriverProfileRepository(
    private val context: Context,
    private val localDataSource: CurrentUserRepository,
    private val remoteDataSource: DriverDataSource,
    private val mapper: DriverLicenseMapper,
) : FleetRepository {

    override fun observeProfile(remote: Boolean): LiveData<DriverProfile> {
        return if (remote) {
            DriverProfilePoller(context = context)
        } else {

            val liveData = MediatorLiveData<DriverProfile>()
            // Lives per observeProfile call and is shared by all callbacks of that one
            // MediatorLiveData, so each new value cancels the load the previous null value
            // started.
            var userJob: Job?=null
            liveData.addSource(
                localDataSource.getUserFlow(),
               FunctionObserver { entity ->
                    if (entity == null) {
                        try {
                            // Clearing the earlier job first keeps a single background load in
                            // flight for this observer.
                            userJob?.cancel()
                        } catch (e: Exception) {
                            AppLogger.DEFAULT.error(
                                liveData.simpleClassName(),
                                "Catch error while canceling getUserRemoteJob",
                                e
                            )
                        }
                        userJob = null
                        // No cached user: load the profile from the backend and store it locally
                        userJob = GlobalScope.launch(Dispatchers.IO) {
                            // Failures are only logged as warnings, so observers see no value
                            // rather than an error; the exception itself is not passed to the
                            // logger.
                            kotlin.runCatching {
                                val driverProfile = remoteDataSource.loadDrivers() as DriverProfile
                                localDataSource.setCurrentUser(CurrentUserDB(driverProfile = driverProfile))
                            }.onFailure {
                                AppLogger.DEFAULT.warn(
                                    this.simpleClassName(),
                                    "Failure while updating current user profile, remote: $remote",
                                    null
                                )
                            }
                        }
                    } else {
                        try {
                            userJob?.cancel()
                        } catch (e: Exception) {
                            AppLogger.DEFAULT.error(
                                liveData.simpleClassName(),
                                "Catch error while canceling getUserRemoteJob",
                                e
                            )
                        }
                        userJob = null
                        // Only non-null entities reach subscribers; a null entity publishes
                        // nothing and triggers a load instead.
                        liveData.value = entity.driverProfile
                    }
                }
            )
            liveData
        }
    }

    override suspend fun loadProfile(remote: Boolean): DriverProfile {
        return if (!remote) {
            // A missing local user or profile falls through to the remote branch, which stores the
            // result, so the recursion goes at most one level deep.
            localDataSource.getUser()?.driverProfile
                ?: loadProfile(remote = true)
        } else {
            val profile = remoteDataSource.loadDrivers() as DriverProfile
            localDataSource.setCurrentUser(CurrentUserDB(driverProfile = profile))
            profile
        }
    }

    /**
     * The returned profile is dropped; the call is made for its side effect of overwriting the
     * stored user.
     */
    override suspend fun refresh() {
        loadProfile(remote = true)
    }

    override suspend fun updateProfile(
        fleetId: String,
        request: AdminFleetRequest
    ): DriverProfile {

            // The request goes to the remote source, and the returned profile replaces the stored
            // user before it is returned.
            val profile = remoteDataSource.loadDriver(request) as DriverProfile
            localDataSource.setCurrentUser(CurrentUserDB(driverProfile = profile))
            return profile
    }
}
