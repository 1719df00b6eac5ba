/*
 * Holds the filter and page state for an admin alerts screen that pages through fleets.
 * alertSettingsState keeps the raw filter set by updateFilter, either directly or through
 * applyFilterMask. alertSettingsFlow republishes that filter, swapping in defaultAlertSettings
 * when all compared filters agree. alertsPagesFlow maps the interactor's pages to AlertsPageVO,
 * and init asks the interactor to refresh them, only logging a failure. viewPagerReady chains
 * ViewPagerReadyFilter, ViewPagerReadyIndexFlow and ViewPagerReadyPositionEmitter to push the
 * selected fleet's page index into pagerPositionFlow.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

import alerts.model.AlertsSettings
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineContextProvider
import app.alerts2.AlertsInteractor
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.SortOrder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import logging.AppLogger
import app.util3.simpleClassName
import app.state.Resource2

class AdminAlertsVM(
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val alertsInteractor: AlertsInteractor,
    params: AdminAlertsParams?
) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Null when params is null; ViewPagerReadyIndexFlow compares each page's fleetId against this
     * value.
     */
    val selectedFleetId = params?.selectedFleetId

    var filterApplied = false
    /**
     * Substituted by alertSettingsFlow whenever the compared filters are uniform;
     * check-engine-light stays off here, unlike the other toggles.
     */
    var defaultAlertSettings = AlertsSettings(
        geofenceEntryEnabled = true,
        geofenceExitEnabled = true,
        speedLimitEnabled = true,
        speedLimitValue = null,
        disturbanceEnabled = true,
        fuelEnabled = true,
        batteryEnabled = true,
        airFilterEnabled = true,
        DTCsEnabled = true,
        checkEngineLightEnabled = false,
        unpluggedDevice = true,
        recallsEnabled = true,
        maintenanceEnabled = true,
        crashDetectionEnabled = true
    )
    /**
     * All-off baseline filter: isSameFilter compares against it, and applyFilterMask takes
     * speedLimitValue and checkEngineLightEnabled from it rather than from the current state.
     */
    var filterSettings = AlertsSettings(
        geofenceEntryEnabled = false,
        geofenceExitEnabled = false,
        speedLimitEnabled = false,
        speedLimitValue = null,
        disturbanceEnabled = false,
        fuelEnabled = false,
        batteryEnabled = false,
        airFilterEnabled = false,
        DTCsEnabled = false,
        checkEngineLightEnabled = false,
        unpluggedDevice = false,
        recallsEnabled = false,
        maintenanceEnabled = false,
        crashDetectionEnabled = false
    )

    /**
     * Starts from filterSettings as it is at construction and afterwards holds exactly what
     * updateFilter emits; StateFlow does not re-emit a value equal to the current one.
     */
    internal val alertSettingsState: MutableStateFlow<AlertsSettings> =
        MutableStateFlow(filterSettings)

    /**
     * Returns the raw stored filter, not the default that alertSettingsFlow may show instead.
     */
    fun getAlertSettings(): AlertsSettings = alertSettingsState.value
    /**
     * The JvmName keeps this getter from clashing on the JVM with the getAlertSettings() function
     * declared above.
     */
    @get:JvmName("getAppliedAlertSettings")
    val alertSettings: AlertsSettings get() = getAlertSettings()

    /**
     * checkEngineLightEnabled, speedLimitValue and sortOrder are left out of the comparison, so
     * the initial all-off filter maps to defaultAlertSettings; the initialValue below is the raw
     * unmapped value.
     */
    val alertSettingsFlow = alertSettingsState.map {
        // When every filter has the same state, the default settings are shown instead
        if (it.geofenceEntryEnabled == it.geofenceExitEnabled &&
            it.geofenceEntryEnabled == it.disturbanceEnabled &&
            it.geofenceEntryEnabled == it.fuelEnabled &&
            it.geofenceEntryEnabled == it.batteryEnabled &&
            it.geofenceEntryEnabled == it.airFilterEnabled &&
            it.geofenceEntryEnabled == it.DTCsEnabled &&
            it.geofenceEntryEnabled == it.unpluggedDevice &&
            it.geofenceEntryEnabled == it.speedLimitEnabled &&
            it.geofenceEntryEnabled == it.recallsEnabled &&
            it.geofenceEntryEnabled == it.maintenanceEnabled &&
            it.geofenceEntryEnabled == it.crashDetectionEnabled
        ) {
            defaultAlertSettings
        } else {
            it
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = alertSettingsState.value
        )

    /**
     * Eager sharing starts collecting at construction with an empty list, and the property is
     * initialized before init launches the refresh.
     */
    val alertsPagesFlow: StateFlow<List<AlertsPageVO>> =
        alertsInteractor.getAlertsPages()
            .map { list ->
                list.map { AlertsPageVO(it.fleetId, it.name) }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Without replay or buffer, a position emitted while nothing collects is dropped.
     */
    val pagerPositionFlow = MutableSharedFlow<Int>()

    init {
        launchCoroutine(mainContext) {
            // The result is inspected only so a Failure can be logged at debug level with its
            // cause; Success needs no action.
            val refreshResult = alertsInteractor.refreshAlertsPages()
            when (refreshResult) {
                is Resource2.Success -> {}
                is Resource2.Failure -> {
                    AppLogger.DEFAULT.d(
                        tag = simpleClassName,
                        message = "Error while refreshing alerts pages",
                        throwable = refreshResult.cause
                    )
                }
            }
        }
    }

    /**
     * Both sides are forced to NEW_TO_OLD so sort order is ignored; settings equal to
     * filterSettings in every other field return true.
     */
    fun isSameFilter(alertSettings: AlertsSettings): Boolean {
        val clonedAlertSettings = alertSettings.copy(sortOrder = SortOrder.NEW_TO_OLD)
        val defaultClonedFilter = filterSettings.copy(sortOrder = SortOrder.NEW_TO_OLD)
        return clonedAlertSettings == defaultClonedFilter
    }

    fun updateFilter(alertSettings: AlertsSettings) {
        launchCoroutine {
            // Copying the sort order into both stored settings keeps isSameFilter and the
            // substituted default in step with the order the user chose.
            filterSettings = filterSettings.copy(sortOrder = alertSettings.sortOrder)
            defaultAlertSettings = defaultAlertSettings.copy(sortOrder = alertSettings.sortOrder)
            alertSettingsState.emit(alertSettings)
        }
    }

    // Each set bit of mask keeps the current value of its filter, the other filters are turned off
    fun applyFilterMask(vm: AdminAlertsVM, mask: Int) {
        // Example: mask 0x5 has bits 0x1 and 0x4 set, so geofence entry and disturbance keep their
        // current values and every other toggle below becomes false.
        val geofenceEntryEnabled = if (mask and 0x1 != 0) vm.getAlertSettings().geofenceEntryEnabled else false
        val geofenceExitEnabled = if (mask and 0x2 != 0) vm.getAlertSettings().geofenceExitEnabled else false
        val disturbanceEnabled = if (mask and 0x4 != 0) vm.getAlertSettings().disturbanceEnabled else false
        val fuelEnabled = if (mask and 0x8 != 0) vm.getAlertSettings().fuelEnabled else false
        val batteryEnabled = if (mask and 0x10 != 0) vm.getAlertSettings().batteryEnabled else false
        val airFilterEnabled = if (mask and 0x20 != 0) vm.getAlertSettings().airFilterEnabled else false
        val DTCsEnabled = if (mask and 0x40 != 0) vm.getAlertSettings().DTCsEnabled else false
        val unpluggedDevice = if (mask and 0x80 != 0) vm.getAlertSettings().unpluggedDevice else false
        val speedLimitEnabled = if (mask and 0x100 != 0) vm.getAlertSettings().speedLimitEnabled else false
        val recallsEnabled = if (mask and 0x200 != 0) vm.getAlertSettings().recallsEnabled else false
        val maintenanceEnabled = if (mask and 0x400 != 0) vm.getAlertSettings().maintenanceEnabled else false
        val crashDetection = if (mask and 0x800 != 0) vm.getAlertSettings().crashDetectionEnabled else false
        // The sort order is carried over unchanged from the current state, whatever the mask.
        val sortOrder = vm.getAlertSettings().sortOrder
        vm.updateFilter(
            AlertsSettings(
                geofenceEntryEnabled = geofenceEntryEnabled,
                geofenceExitEnabled = geofenceExitEnabled,
                disturbanceEnabled = disturbanceEnabled,
                fuelEnabled = fuelEnabled,
                batteryEnabled = batteryEnabled,
                airFilterEnabled = airFilterEnabled,
                DTCsEnabled = DTCsEnabled,
                unpluggedDevice = unpluggedDevice,
                speedLimitEnabled = speedLimitEnabled,
                speedLimitValue = vm.filterSettings.speedLimitValue,
                recallsEnabled = recallsEnabled,
                checkEngineLightEnabled = vm.filterSettings.checkEngineLightEnabled,
                maintenanceEnabled = maintenanceEnabled,
                crashDetectionEnabled = crashDetection,
                sortOrder = sortOrder
            )
        )
    }

    /** Once the pager holds a non-empty list of pages, moves it to the selected fleet's page. */
    fun viewPagerReady() {
        launchCoroutine {
            // first() suspends until ViewPagerReadyFilter sees a non-empty list, then emits its
            // index, which is -1 when no page has the selected fleetId.
            ViewPagerReadyPositionEmitter(this@AdminAlertsVM).emit(ViewPagerReadyIndexFlow(ViewPagerReadyFilter(alertsPagesFlow), this@AdminAlertsVM).first())
        }
    }

    companion object {
        /**
         * Passes vm both as receiver and as argument, so the instance method reads and updates the
         * same view model.
         */
        fun applyFilterMask(vm: AdminAlertsVM, mask: Int) = vm.applyFilterMask(vm, mask)
    }

    /**
     * A data class, so two pages compare equal when both fleetId and name match; fleetId may be
     * null.
     */
    data class AlertsPageVO(
        val fleetId: String?,
        val name: String
    )
}
