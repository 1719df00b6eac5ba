/*
 * Supplies admin alert details to the shared alert-details screen logic by mapping the
 * constructor's AlertDetailsDTO through an AlertDetailsMapper, and starts loading as soon as the
 * object is built.
 */
package app.alerts.details

import app.alerts2.AlertsInteractor
import alerts.details.AlertDetailsMapper
import fleet.model.AdminAlertDetails
import io.moj.mobile.android.fleet.feature.alerts.ui.view.base.BaseAlertDetailsViewModel
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import coroutines.CoroutineContextProvider

class AlertDetailsViewModelImpl(
    coroutineContextProviderInterface: CoroutineContextProvider,
    alertsInteractor: AlertsInteractor,
    alertDetailsDTO: AlertDetailsDTO,
    private val mapper: AlertDetailsMapper<AlertDetailsDTO>,
    stringPlaceholder: String,
    todayPlaceholderId: Int,
) : BaseAlertDetailsViewModel(
    coroutineContextProviderInterface,
    alertsInteractor,
    alertDetailsDTO,
    stringPlaceholder,
    todayPlaceholderId
) {
    /**
     * Declared before the init block, so Kotlin assigns it before loadScreen runs, and any
     * loadContent call made during construction finds it already set.
     */
    private val localDTO = alertDetailsDTO

    init {
        loadScreen()
    }

    override suspend fun loadContent(alertDetailsDTO: AlertDetailsDTO): AdminAlertDetails {
        return mapper.buildContent(localDTO)
    }
}
