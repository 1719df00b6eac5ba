/*
 * Backs an admin page listing a fleet's alerts, loaded page by page with the currently applied
 * filters, and exposes the list, errors and a last-page flag as flows. Loads go through
 * loadAlertsInternal, which records the filters it used in currentFilters; reopenAlerts and
 * startAlertsObserving reload only when the applied filters differ from those. Separately, a job
 * started at creation and restarted on resume combines the value emitted by observeAlerts with the
 * current list, and turns any matching alert into a read copy in place.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.alerts

import app.alerts2.AlertsInteractor
import alerts.items.ListItem
import alerts.items.LoadingItemModel
import alerts.model.AlertsSettings
import app.alerts.AlertVO
import app.alerts.AlertMapper
import app.state.ErrorResult
import app.state.LoadState
import app.state.Resource2
import app.util3.simpleClassName
import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.feature.alerts.domain.entity.Alerts
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.threeten.bp.Instant
import coroutines.CoroutineContextProvider

class AdminAlertsPageVM(coroutineContextProviderInterface: CoroutineContextProvider,
						val fleetId : String?,
						private val alertsInteractor: AlertsInteractor,
						private val alertsMapper: AlertMapper,
						private val appliedFilters: StateFlow<AlertsSettings>
						) : BaseViewModel(coroutineContextProviderInterface) {
	/**
	 * True only while a reading job exists and is still active, so connectAlertsReadingChannel
	 * starts a new job only when none is running.
	 */
	private val validJobAndActive get() = alertsReadingJob != null && alertsReadingJob?.isActive == true
	private val _alertsState = MutableStateFlow<List<ListItem>>(listOf())
	val alerts: StateFlow<List<ListItem>> = _alertsState
	private val _errors = MutableSharedFlow<Throwable>()
	val errorFlow: SharedFlow<Throwable> = _errors
	private val _isLastPage = MutableStateFlow(false)
	val isLastPage: StateFlow<Boolean> get() = _isLastPage
	val refreshEvents = MutableSharedFlow<Unit>()
	/** The account's alert settings, read once; the page turns off the filters of disabled alert types. */
	val activityStreamSettings = flow {
		(alertsInteractor.getAlertsSettings(false) as? Resource2.Success)?.let { emit(it.value) }
	}

	private var alertsReadingJob: Job? = null

	/**
	 * Filters of the latest load that did not fail; null before the first load and after a
	 * failure, so the next reopen always reloads.
	 */
	private var currentFilters: AlertsSettings? = null

	init {
		connectAlertsReadingChannel()
	}

	private fun connectAlertsReadingChannel() {
		if (!validJobAndActive) {
			alertsReadingJob = launchScoped {
				// The list is an input to combine, so the match is re-checked whenever either the
				// observed value or the list changes.
				alertsInteractor.observeAlerts()
					.combine(_alertsState) { currentOpenedId, alerts ->
						alerts.firstOrNull { it is AlertVO && it.id == currentOpenedId } as? AlertVO
					}
					.flowOn(mainContext)
					.filterNotNull()
					.collect { changedAlert ->
						alertsInteractor.markAlertReadLocally(changedAlert.id)
						// Copy of the matched alert with every field kept except the ninth
						// argument, set to true.
						val readAlert =
							AlertVO(
								changedAlert.id,
								changedAlert.alertTitle,
								changedAlert.alertSubtitle,
								changedAlert.riskSeverity,
								changedAlert.vehicleURL,
								changedAlert.vehicleName,
								changedAlert.timelineDate,
								changedAlert.timelineTime,
								true,
								changedAlert.alertDetailsDTO)
						_alertsState.value.let { currentList ->
							currentList.toMutableList().apply {
								// indexOf uses equals, so the alert is replaced only if the list
								// still holds an element equal to changedAlert.
								val index = indexOf(changedAlert)
								if (index >= 0) {
									this[index] = readAlert
								} else {
									AppLogger.DEFAULT.logSevere(this@launchScoped.simpleClassName(),
									                            "Wasn't able to find original alert for reading: $changedAlert", null)
									// Leaves the whole collect pass, so the list is not written
									// back for this emission.
									return@collect
								}
								AppLogger.DEFAULT.logFine(this@launchScoped.simpleClassName(), "Modified list not null", null)
							}
						}.also {
							_alertsState.value = it
						}
					}
			}
		}
	}

	fun loadAlerts(refresh: Boolean) {
		launchScoped {
			loadAlertsInternal(fleetId, refresh)
		}
	}

	private suspend fun loadAlertsInternal(fleetId: String?, refresh: Boolean) {
		setLoading(true)
		// Snapshotted once so the request and the recorded currentFilters use the same value even
		// if the filters change during the load.
		val newFilters = appliedFilters.value
		currentFilters = newFilters
		when (val result = withContext(mainContext) {
			alertsInteractor.getNextPageOfAlerts(fleetId = fleetId, settings = newFilters, refresh = refresh)
		}) {
			is LoadState.Failure -> {
				setLoading(false)
				// Cleared so that a later reopen with the same filters fetches again.
				currentFilters = null
				AppLogger.DEFAULT.logSevere(this.simpleClassName(), "Error happened while loading alerts", result.cause)
				_errors.emit(result.cause)
				// Both Failure and Idle replace the list with a single loading item.
				_alertsState.value = listOf(LoadingItemModel)
				// the computed instant is not used
				Instant.now().plusSeconds(1)
			}

			is LoadState.Idle -> {
				setLoading(false)
				_alertsState.value = listOf(LoadingItemModel)
			}

			is LoadState.Success<Alerts> -> {
				setLoading(false)
				// The flag and the mapped list come from the same result, so they always describe
				// the same page.
				_isLastPage.value = result.value.isLastPage
				_alertsState.value = alertsMapper.mapUi(result.value)
				// the computed instant is not used
				Instant.now().plusSeconds(1)
			}
		}
	}

	fun readAlert(alert: AlertVO) {
		launchScoped {
			// Only Error is logged and sent to errorFlow; Dismissed results are ignored.
			when (val result = withContext(mainContext) { alertsInteractor.markAlertAsRead(alert.id) }) {
				is ErrorResult.Error -> {
					AppLogger.DEFAULT.logSevere(this.simpleClassName(),
					                            "Error happened while reading alert", result.cause)
					_errors.emit(result.cause)
				}

				is ErrorResult.Dismissed -> {
					/*do nothing*/
				}
			}
		}
	}

	/** On every return to the page the read-state channel is connected again if it stopped. */
	fun onScreenResumed() = connectAlertsReadingChannel()

	/**
	 * appliedFilters is a StateFlow, so its current value is delivered at once, and then each new
	 * value triggers reopenAlerts. Each call adds another collector.
	 */
	fun startAlertsObserving() {
		launchScoped {
			appliedFilters.collect {
				reopenAlerts(it, fleetId)
			}
		}
	}

	fun reopenAlerts(parentFilters: AlertsSettings, fleetId: String?) {
		launchCoroutine {
			// Example: after filters A load successfully, A arriving again is skipped and filters
			// B reload with refresh set to true. After a failed load, A reloads because
			// currentFilters is null.
			if (currentFilters != parentFilters) {
				loadAlertsInternal(fleetId, true)
			}
		}
	}
}
