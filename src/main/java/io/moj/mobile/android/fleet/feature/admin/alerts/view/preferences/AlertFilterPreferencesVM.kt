/*
 * Loads the alert settings once, when the view model is created, and turns them into two
 * observable values for the filter preferences screen. One is a list of resource id pairs, one
 * pair for each disabled alert type. The other is a speed limit summary string. The load runs in a
 * coroutine started from init, so observers see the initial empty values until it finishes. On a
 * failure the error is logged, the filter list is set to empty and the summary is left empty.
 */
package io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences

import alerts.model.ActivityStreamSettings
import app.alerts2.AlertsInteractor
import app.alerts.ui.speedLimitValue
import app.util3.simpleClassName
import android.annotation.SuppressLint
import io.moj.java.sdk.logging.Log
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import java.util.logging.Level
import kotlinx.coroutines.flow.MutableStateFlow
import coroutines.CoroutineContextProvider
import app.units.SpeedUnitFormatter
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import app.state.Resource2
import utils.CoroutineUtils

@SuppressLint("StaticFieldLeak")
class AlertFilterPreferencesVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val alertsInteractor: AlertsInteractor,
    private val userMeasurementUnit: UserMeasurementUnit
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Pairs keep the fixed order of the twelve checks below. An empty list can mean nothing is
     * disabled, the load is still running, or the load failed.
     */
    val selectedFilters: MutableStateFlow<List<Pair<Int, Int>>> = MutableStateFlow(value = listOf())
    /**
     * Set only when the load succeeds, so it stays empty on failure.
     */
    val summaryText: MutableStateFlow<String> = MutableStateFlow(value = "")

    init {
        launchCoroutine {
            // Only the fetch runs inside withContext on mainContext. The rest of the block runs in
            // the coroutine that launchCoroutine started.
            val result =
                CoroutineUtils.withContext(context = mainContext) {
                    // refresh = false lets the interactor answer from its cached preferences
                    // instead of always going to the network.
                    alertsInteractor.getAlertsSettings(refresh = false)
                }
            // Only Success and Failure are handled. Any other Resource2 result leaves both flows
            // unchanged.
            if (result is Resource2.Success) {
                val alertPreferences: ActivityStreamSettings = result.value
                // Resource id pairs for every alert type that is switched off
                selectedFilters.value =
                    arrayOf(
                        when (alertPreferences.enableDeviceUnpluggedActivity) {
                            // Each check matches only false. Any other value maps to null, which
                            // filterNotNull then drops. For example, if only speed and recall are
                            // disabled, the list holds two pairs, with speed first.
                            false ->
                                Pair(2131363430, 2131363429)

                            else -> null
                        },
                        when (alertPreferences.enableGeofenceEnterActivity) {
                            false -> Pair(2131362490, 2131362488)
                            else -> null
                        },
                        when (alertPreferences.enableGeofenceExitActivity) {
                            false -> Pair(2131362492, 2131362489)
                            else -> null
                        },
                        when (alertPreferences.enableSpeedActivity) {
                            false -> Pair(2131363176, 2131363173)
                            else -> null
                        },
                        when (alertPreferences.enableDisturbanceActivity) {
                            false ->
                                Pair(2131362244, 2131362243)
                            else -> null
                        },
                        when (alertPreferences.enableMaintenanceReminderActivity) {
                            false ->
                                Pair(2131362693, 2131362694)
                            else -> null
                        },
                        when (alertPreferences.enableLowFuelActivity) {
                            false ->
                                Pair(2131362480, 2131362479)
                            else -> null
                        },
                        when (alertPreferences.enableDtcActivity) {
                            false ->
                                Pair(2131362309, 2131362308)
                            else -> null
                        },
                        when (alertPreferences.enableLowBatteryActivity) {
                            false ->
                                Pair(2131362043, 2131362042)
                            else -> null
                        },
                        when (alertPreferences.enableAirFilterMaintenanceActivity) {
                            false ->
                                Pair(2131361972, 2131361971)
                            else -> null
                        },
                        when (alertPreferences.enableRecallActivity) {
                            false ->
                                Pair(2131363018, 2131363017)
                            else -> null
                        },
                        when (alertPreferences.enableAccidentActivity) {
                            false ->
                                Pair(2131362187, 2131362189)
                            else -> null
                        }
                    ).filterNotNull()

                // The pair is built from the settings and userMeasurementUnit. Its first part goes
                // into the text as it is, and its second part is turned into a unit label by
                // SpeedUnitFormatter.
                val summary = alertPreferences.speedLimitValue(userMeasurementUnit)

                // The result is the first part, one space, then the formatter output for the
                // second part.
                summaryText.value = "${summary.first} ${
                    SpeedUnitFormatter.format(
                        summary.second,
                        preferences
                    )
                }"
            } else if (result is Resource2.Failure) {
                // Logged at SEVERE level, with this class's simple name as the tag.
                Log.c(
                    Level.SEVERE,
                    simpleClassName(),
                    "Error happened while loading alert preferences",
                    null
                )
                // Set explicitly so that no disabled alert types are shown after a failed load.
                selectedFilters.value = listOf()
            }
        }
    }
}
