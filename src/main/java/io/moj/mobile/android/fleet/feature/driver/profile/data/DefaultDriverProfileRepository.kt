package io.moj.mobile.android.fleet.feature.driver.profile.data

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import app.currentuser.CurrentUserRepository
import db.AdminFleetRequest
import driver.DriverProfile
import fleet.mapper.DriverLicenseMapper
import fleet.mapper.FleetRepository
import Fi.I_2
import Fi.S_2
import io.moj.mobile.android.fleet.base.util.extension.launchCoroutine
import kotlinx.coroutines.Job
import app.fleet.remote.DriverProfilePoller
import logging.AppLogger
import app.fleet.driver2.DriverDataSource
import ui.DriverProfileUiModel
import app.admin2.CurrentUserDB
import util.simpleClassName

class DefaultDriverProfileRepository(
    private val context: Context,
    private val localDataSource: CurrentUserRepository,
    private val remoteDataSource: DriverDataSource,
    private val mapper: DriverLicenseMapper,
) : FleetRepository {

    /**
     * When remote is true a new DriverProfilePoller is returned. Otherwise the result mirrors the
     * local current user, and its value is set only from a non-null entity.
     */
    override fun getCurrentDriverProfileLive(remote: Boolean): MediatorLiveData<DriverProfileUiModel> {
        return if (remote) {
            DriverProfilePoller(context = context)
        } else {

            val liveData = MediatorLiveData<DriverProfileUiModel>()
            var userJob: Job?=null
            liveData.addSource(
                localDataSource.getCurrentUserFlow(),
               FunctionObserver { entity ->
                    if (entity == null) {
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
                        // No cached user: load the profile from the backend and store it locally
                        launchCoroutine(S_2.x, I_2.b) {
                            // A failed load or store is logged and swallowed, so observers keep
                            // the previous value and see no error.
                            kotlin.runCatching {
                                val driverProfile = remoteDataSource.loadDrivers()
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
                        liveData.value = mapper.mapTo(entity.driverProfile)
                    }
                }
            )
            liveData
        }
    }

    override suspend fun getCurrentDriverProfile(remote: Boolean): DriverProfile {
        return if (!remote) {
            // With no cached profile this falls back to the remote branch once. That branch does
            // not recurse, so the depth is bounded.
            localDataSource.getCurrentUser()?.driverProfile
                ?: getCurrentDriverProfile(remote = true)
        } else {
            // Loader exceptions reach the caller, and the cache is written only after a successful
            // load.
            val profile = remoteDataSource.loadDrivers()
            localDataSource.setCurrentUser(CurrentUserDB(driverProfile = profile))
            profile
        }
    }

    override suspend fun refresh() {
        localDataSource.refreshCurrentUser()
    }

    override suspend fun updateDriversProfile(
        userId: String,
        request: AdminFleetRequest
    ): DriverProfile {

            val profile = remoteDataSource.loadDriver(request)
            // The stored user is replaced by one that holds only the returned profile.
            localDataSource.setCurrentUser(CurrentUserDB(driverProfile = profile))
            return profile
    }
}
