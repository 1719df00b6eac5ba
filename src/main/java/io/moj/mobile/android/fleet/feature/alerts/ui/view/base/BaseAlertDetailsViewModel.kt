/*
 * Serves as the base ViewModel for alert details screens. It publishes a fixed title state and a
 * load outcome that subclasses fill through loadContent. Construction starts marking the alert as
 * read on the main context. loadScreen resets the outcome to Idle, runs loadContent, then stores
 * Success or Error.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.base

import io.moj.mobile.android.fleet.base.view.viewmodel.BaseViewModel
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import app.alert.AlertDetailsTitle
import app.outcome.Outcome
import fleet.model.AdminAlertDetails
import fleet.model.FleetScreenState
import app.alerts2.AlertsInteractor
import coroutines.CoroutineContextProvider

abstract class BaseAlertDetailsViewModel(
    coroutineContextProvider: CoroutineContextProvider,
    protected val alertsInteractor: AlertsInteractor,
    private val alert: AlertDetailsDTO,
    stringPlaceholder: String,
    titleStringId: Int,
) : BaseViewModel(coroutineContextProvider) {

    /**
     * The inner MutableStateFlow is not kept, so this value never changes; for example, when
     * fleetInfo is null the subtitle stays stringPlaceholder.
     */
    val screenState: StateFlow<AlertDetailsTitle> =
        MutableStateFlow(
            AlertDetailsTitle(
                title = titleStringId,
                subtitle = alert.fleetInfo?.fleetName ?: stringPlaceholder
            )
        ).asStateFlow()

    /**
     * The mutable flow is public alongside its read-only view, so code outside the class can also
     * set the outcome.
     */
    val loadState = MutableStateFlow<Outcome<AdminAlertDetails>>(Outcome.Idle)
    val loadStateFlow = loadState.asStateFlow()

    init {
        // This runs once per instance at construction, whether or not loadScreen is ever called.
        launchCoroutine(context = mainContext) {
            alertsInteractor.markAlertAsRead(alert.timeline.id)
        }
    }

    /**
     * Yields null unless the last outcome is Success. Top items are searched before details, so a
     * VideoTransfer in topItems wins.
     */
    val title: String? get() {
        return (loadStateFlow.value as? Outcome.Success<*>)
            ?.result
            ?.let { it as AdminAlertDetails }
            ?.let { it.topItems + it.details }
            ?.filterIsInstance<FleetScreenState.VideoTransfer>()
            ?.firstOrNull()
            ?.id
    }

    fun loadScreen() {
        launchCoroutine {
            // Setting Idle first lets collectors drop an earlier Success or Error before the new
            // result arrives.
            loadState.value = Outcome.Idle
            loadState.value = withContext(mainContext) {
                try {
                    Outcome.Success(loadContent(alert))
                } catch (ex: Exception) {
                    Outcome.Error(ex.message)
                }
            }
        }
    }

    /**
     * Called by loadScreen on the main context; any Exception thrown here becomes Outcome.Error.
     */
    abstract suspend fun loadContent(alertDetails: AlertDetailsDTO): AdminAlertDetails
}
