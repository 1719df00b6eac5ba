package io.moj.mobile.android.fleet.feature.admin.home.view.dashboard

import androidx.lifecycle.viewModelScope
import flowutil.distinctValues
import flowutil.flowOnContext
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.core.remote.exception.NetworkException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import logging.AppLogger
import util.simpleClassName

/**
 * Only one notifications job is kept at a time; start cancels and joins the previous one before
 * launching, so two collectors never update notifications together.
 */
class AdminDashboardVM : BaseViewModel() {
    private fun startNotificationsListening() {
        viewModelScope.launch {
            // Joining waits for the old collector to finish cancelling, so its last update cannot
            // land after the new job starts.
            job?.cancelAndJoin()
            job = null

            job = launch {

                updateAlertsPreferences()
                ignoreUnAuthExceptions(
                    notificationsInteractor.observe(refreshIntervalMs)
                        .distinctValues()
                        .flowOnContext(mainContext)
                        // Keeps retrying after a delay, except when the call was rejected as unauthorized
                        .retry { exception ->
                            AppLogger.error(
                                this@launch.simpleClassName(), "Caught exception on notifications flow", exception)
                            // Returning false ends the retry and rethrows the unauthorized error,
                            // which ignoreUnAuthExceptions receives.
                            if (exception is NetworkException.HttpCallException && exception.isUnauthorized()) {
                                false
                            } else {
                                // Waiting one refresh interval before resubscribing keeps a
                                // failing call from being retried in a tight loop.
                                delay(refreshIntervalMs)
                                true
                            }
                        }
                )
                    .collect(::updateNotifications)
            }
        }
    }

    private fun stopNotificationListening() {
        viewModelScope.launch {
            job?.cancel()
            job = null
        }
    }

    private suspend fun updateAlertsPreferences() = coroutineScope {
        alertsInteractor.updatePreferences(true)
    }
}
