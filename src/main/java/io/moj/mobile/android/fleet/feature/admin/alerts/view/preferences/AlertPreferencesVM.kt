/*
 * Keeps the editable state of an alert preferences screen. loadPreferences fetches activity stream
 * settings and fills missing values with defaults, then applySettings copies them into one
 * LiveData per alert plus the speed limit text and unit, and stores the result in _state as a
 * Success baseline. hasChanges compares the live fields with that baseline and decides what
 * cancelEditing does, while the mediators wired in init recompute the save and cancel enabled
 * flags whenever a field changes. save copies the fields into an ActivityStreamSettings and sends
 * it through the interactor; on success it reloads, so the baseline again matches what was stored.
 */
package io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineContextProvider
import app.units.SpeedUnitFormatter
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import app.observe.SingleLiveEvent
import app.util3.simpleClassName
import app.alerts2.AlertsInteractor
import app.alerts.ui.speedLimitValue
import io.moj.java.sdk.model.enums.SpeedUnit
import io.moj.java.sdk.model.values.Speed
import io.moj.mobile.android.fleet.base.util.extension.emitUnit
import io.moj.mobile.android.fleet.base.util.livedata.map
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.alerts.ui.AlertPreferencesObserver
import app.alerts.ui.AlertPreferencesVO
import app.state.ErrorResult
import app.state.Resource2
import alerts.model.ActivityStreamSettings
import io.moj.mobile.android.fleet.util.LoadableData

/**
 * Passing loadOnCreate as false skips the fetch in init, so the caller must call loadPreferences
 * or applySettings itself before hasChanges has a baseline.
 */
internal class AlertPreferencesVM(

    loadOnCreate: Boolean = true,
    coroutineContextProviderInterface: CoroutineContextProvider,
    private val alertsInteractor: AlertsInteractor,
    private val userMeasurementUnit: UserMeasurementUnit

) : BaseViewModel(coroutineContextProviderInterface) {

    /**
     * Starts as Idle and is moved to Loading, Success or Failure by loadPreferences; only a
     * Success value serves as the baseline for hasChanges and cancelEditing.
     */
    private val _state = MutableLiveData<LoadableData<AlertPreferencesVO>>().apply {
        value = LoadableData.Idle
    }

    /**
     * This is the same instance as _state, so a write through it also replaces the baseline.
     */
    val publicState: MutableLiveData<LoadableData<AlertPreferencesVO>> = _state

    /**
     * applySettings maps the numbered flags in this order: geofence entry, geofence exit, speed
     * limit, disturbance, fuel, battery, air filter, DTCs, recalls, device unplugged, maintenance
     * (eleventh) and crash detection (twelfth).
     */
    val firstAlertEnabled = MutableLiveData<Boolean>()
    val secondAlertEnabled = MutableLiveData<Boolean>()
    val thirdAlertEnabled = MutableLiveData<Boolean>()
    val fourthAlertEnabled = MutableLiveData<Boolean>()
    val fifthAlertEnabled = MutableLiveData<Boolean>()
    val sixthAlertEnabled = MutableLiveData<Boolean>()
    val seventhAlertEnabled = MutableLiveData<Boolean>()
    val eighthAlertEnabled = MutableLiveData<Boolean>()
    val ninthAlertEnabled = MutableLiveData<Boolean>()
    val tenthAlertEnabled = MutableLiveData<Boolean>()
    val eleventhAlertEnabled = MutableLiveData<Boolean>()
    val twelfthAlertEnabled = MutableLiveData<Boolean>()
    /**
     * Holds the limit as text; hasChanges compares it as a string, and save parses it into a
     * float.
     */
    val speedLimitText = MutableLiveData<String>()
    val speedUnit = MutableLiveData<SpeedUnit>()

    /**
     * A null unit gives an empty string instead of calling the formatter.
     */
    val speedLimitSpeedShort = speedUnit.map {
        it?.let { unit -> SpeedUnitFormatter.format(unit, preferences) } ?: ""
    }

    private val _loadingView = MutableLiveData<Boolean>().apply {
        value = false
    }

    val loadingView: MutableLiveData<Boolean> = _loadingView

    /**
     * Emitted by cancelEditing when edits exist; with no replay, an emission made while nothing
     * collects is dropped.
     */
    val discardConfirmations = MutableSharedFlow<Unit>()

    private val _saveInProgressView = MutableLiveData<Boolean>().apply {
        value = false
    }

    val saveInProgressView: MutableLiveData<Boolean> = _saveInProgressView

    /**
     * Receives the cause of a failed save.
     */
    private val _errorsView = SingleLiveEvent<Throwable>()

    val errorsView: SingleLiveEvent<Throwable> = _errorsView

    /**
     * Carries Saved after a successful save; with no replay, a collector that subscribes later
     * does not see earlier events.
     */
    private val _saveEventsChannel =
        MutableSharedFlow<Event>()

    val saveEventsLiveData: SharedFlow<Event> =
        _saveEventsChannel.asSharedFlow()

    val saveEnabledView = MediatorLiveData<Boolean>()

    val cancelEnabledView = MediatorLiveData<Boolean>()

    /**
     * Each field must equal its baseline value; any difference counts as a change. Because the
     * text comparison is by string, a baseline of "65" against a field of "65.0" counts as a
     * change. With no Success state (Idle, Loading or Failure), the Elvis fallback reports no
     * changes.
     */
    internal fun hasChanges(): Boolean {
        val hasNoChanges: Boolean = (publicState.value as? LoadableData.Success<AlertPreferencesVO>)
            ?.let {
                firstAlertEnabled.value == it.value.geofenceEntryEnabled &&
                        secondAlertEnabled.value == it.value.geofenceExitEnabled &&
                        thirdAlertEnabled.value == it.value.speedLimitEnabled &&
                        fourthAlertEnabled.value == it.value.disturbanceEnabled &&
                        fifthAlertEnabled.value == it.value.fuelEnabled &&
                        sixthAlertEnabled.value == it.value.batteryEnabled &&
                        seventhAlertEnabled.value == it.value.airFilterEnabled &&
                        eighthAlertEnabled.value == it.value.DTCsEnabled &&
                        ninthAlertEnabled.value == it.value.recallsEnabled &&
                        tenthAlertEnabled.value == it.value.deviceUnpluggedEnabled &&
                        speedLimitText.value == it.value.speedLimitValue.first &&
                        speedUnit.value == it.value.speedLimitValue.second &&
                        eleventhAlertEnabled.value == it.value.maintenanceEnabled &&
                        twelfthAlertEnabled.value == it.value.crashDetectionEnabled
            } ?: true
        return !hasNoChanges
    }

    /**
     * With edits present it only asks for confirmation and restores nothing; otherwise it clears
     * the loading flag and reapplies the baseline so every field matches it again.
     */
    fun cancelEditing() {
        launchCoroutine {
            if (hasChanges()) {
                discardConfirmations.emitUnit()
            } else {
                _loadingView.value = false
                // Without a loaded Success state there is no baseline to restore, so the fields
                // are left as they are.
                (_state.value as? LoadableData.Success<AlertPreferencesVO>)?.value?.let { applySettings(it) }
            }
        }
    }

    fun save() {

        launchScoped {

            // This flag is a source of both mediators, so setting it makes them recompute before
            // the request starts.
            _saveInProgressView.value = true

            // Values are read once here, so edits made while the request runs are not part of this
            // save.
            val crashEnabled = twelfthAlertEnabled.value

            val geofenceEntryEnabled = firstAlertEnabled.value

            val geofenceExitEnabled = secondAlertEnabled.value

            val speedEnabled = thirdAlertEnabled.value

            val disturbanceEnabled = fourthAlertEnabled.value

            val fuelEnabled = fifthAlertEnabled.value

            val batteryEnabled = sixthAlertEnabled.value

            val airFilterEnabled = seventhAlertEnabled.value

            val dtcsEnabled = eighthAlertEnabled.value

            val recallsEnabled = ninthAlertEnabled.value

            val deviceUnpluggedEnabled = tenthAlertEnabled.value

            val maintenanceEnabled = eleventhAlertEnabled.value

            val speed = Speed().apply {
                e(this@AlertPreferencesVM.speedUnit.value!!.key)

                // Text that is not a number, such as "abc", is logged and becomes null instead of
                // failing the save; a null text also yields null.
                val floatValue = try {

                    speedLimitText.value?.toFloat()

                } catch (ex: NumberFormatException) {

                    AppLogger.logSevere(
                        this.simpleClassName(),
                        "Got an exception while parsing speed limit value",
                        ex
                    )

                    null
                }

                f(floatValue)

            }

            // Any flag still null from a field that was never set is passed on as null; the
            // timestamp is the device clock in milliseconds at the time of saving.
            val settings = ActivityStreamSettings(
                enableGeofenceEnterActivity = geofenceEntryEnabled,
                enableGeofenceExitActivity = geofenceExitEnabled,
                enableLowFuelActivity = fuelEnabled,
                enableLowBatteryActivity = batteryEnabled,
                enableSpeedActivity = speedEnabled,
                speedThreshold = speed,
                enableDtcActivity = dtcsEnabled,
                enableRecallActivity = recallsEnabled,
                enableDisturbanceActivity = disturbanceEnabled,
                enableAccidentActivity = crashEnabled,
                enableDeviceUnpluggedActivity = deviceUnpluggedEnabled,
                enableMaintenanceReminderActivity = maintenanceEnabled,
                enableAirFilterMaintenanceActivity = airFilterEnabled,
                localTimestamp = System.currentTimeMillis()
            )

            // Dismissed is treated as the success outcome; Error carries the cause to report.
            when (val result: ErrorResult = alertsInteractor.saveAlertsSettings(settings)) {

                is ErrorResult.Dismissed -> {

                    // The flags are cleared before the reload so that loadPreferences can replace
                    // the baseline with the stored values, after which hasChanges compares against
                    // them.
                    _saveInProgressView.value = false

                    _loadingView.value = false

                    loadPreferences()

                    _saveEventsChannel.emit(Event.Saved)

                }

                is ErrorResult.Error -> {

                    // On error the edited fields are kept as they are, so the user can try again
                    // without re-entering them.
                    _saveInProgressView.value = false

                    _errorsView.setValue(result.cause)
                }
            }
        }
    }

    /**
     * Both mediators watch every alert flag, the speed limit text and the save progress flag. A
     * mediator only observes its sources while it has an active observer itself.
     */
    init {

        val saveEnabledObserver = AlertPreferencesObserver(saveEnabledView, this)

        saveEnabledView.addSource(firstAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(secondAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(thirdAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(fourthAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(fifthAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(sixthAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(seventhAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(eighthAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(ninthAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(tenthAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(speedLimitText, saveEnabledObserver)
        saveEnabledView.addSource(eleventhAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(twelfthAlertEnabled, saveEnabledObserver)
        saveEnabledView.addSource(_saveInProgressView, saveEnabledObserver)

        val cancelEnabledObserver = AlertPreferencesObserver(this, cancelEnabledView)

        cancelEnabledView.addSource(firstAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(secondAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(thirdAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(fourthAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(fifthAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(sixthAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(seventhAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(eighthAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(ninthAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(tenthAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(speedLimitText, cancelEnabledObserver)
        cancelEnabledView.addSource(eleventhAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(twelfthAlertEnabled, cancelEnabledObserver)
        cancelEnabledView.addSource(_saveInProgressView, cancelEnabledObserver)

        // Loading starts only after every source is wired, so values applied from the load reach
        // both mediators.
        if (loadOnCreate) {
            loadPreferences()
        }
    }

    /**
     * Each write notifies active mediator observers synchronously, so a hasChanges call made
     * during these writes still sees the previous _state. The baseline is replaced only by the
     * last line.
     */
    internal fun applySettings(settings: AlertPreferencesVO) {
        firstAlertEnabled.value = settings.geofenceEntryEnabled
        secondAlertEnabled.value = settings.geofenceExitEnabled
        thirdAlertEnabled.value = settings.speedLimitEnabled
        fourthAlertEnabled.value = settings.disturbanceEnabled
        fifthAlertEnabled.value = settings.fuelEnabled
        sixthAlertEnabled.value = settings.batteryEnabled
        seventhAlertEnabled.value = settings.airFilterEnabled
        eighthAlertEnabled.value = settings.DTCsEnabled
        ninthAlertEnabled.value = settings.recallsEnabled
        tenthAlertEnabled.value = settings.deviceUnpluggedEnabled
        eleventhAlertEnabled.value = settings.maintenanceEnabled
        speedUnit.value = settings.speedLimitValue.second
        speedLimitText.value = settings.speedLimitValue.first
        twelfthAlertEnabled.value = settings.crashDetectionEnabled
        _state.value = LoadableData.Success(settings)
    }

    /**
     * Each call sets Loading, fetches with refresh = true and, on success, converts the settings
     * into the view object before applying it.
     */
    fun loadPreferences() {
        launchCoroutine {

            _state.value = LoadableData.Loading

            val alertSettingsResult: Resource2<ActivityStreamSettings> = withContext(mainContext) {
                alertsInteractor.getAlertsSettings(refresh = true)
            }

            // On Failure only _state changes; the fields keep the values they already had.
            if (alertSettingsResult is Resource2.Success<ActivityStreamSettings>) {
                val settings: ActivityStreamSettings = alertSettingsResult.value

                // Missing values fall back to enabled, except maintenance and crash detection
                val vo = AlertPreferencesVO(
                    geofenceEntryEnabled = settings.enableGeofenceEnterActivity ?: true,
                    geofenceExitEnabled = settings.enableGeofenceExitActivity ?: true,
                    speedLimitEnabled = settings.enableSpeedActivity ?: true,
                    speedLimitValue = settings.speedLimitValue(userMeasurementUnit),
                    disturbanceEnabled = settings.enableDisturbanceActivity ?: true,
                    fuelEnabled = settings.enableLowFuelActivity ?: true,
                    batteryEnabled = settings.enableLowBatteryActivity ?: true,
                    airFilterEnabled = settings.enableAirFilterMaintenanceActivity ?: true,
                    DTCsEnabled = settings.enableDtcActivity ?: true,
                    recallsEnabled = settings.enableRecallActivity ?: true,
                    deviceUnpluggedEnabled = settings.enableDeviceUnpluggedActivity ?: true,
                    maintenanceEnabled = settings.enableMaintenanceReminderActivity ?: false,
                    crashDetectionEnabled = settings.enableAccidentActivity ?: false
                )

                applySettings(vo)

            } else if (alertSettingsResult is Resource2.Failure) {
                _state.value = LoadableData.Failure(alertSettingsResult.cause)
            }
        }
    }

    /**
     * Sealed, so a when over the save events can list every case; Saved is the only one.
     */
    sealed class Event {

        object Saved : Event()
    }
}
