/*
 * Koin module that wires the admin alerts mapper and view models. AlertMapper is registered as one
 * shared single, while each viewModel entry builds an instance per owner. The alerts and page view
 * models take values passed in at lookup, in the order their lambdas declare them.
 */
package io.moj.mobile.android.fleet.feature.admin.alerts.di

import kotlinx.coroutines.flow.StateFlow
import alerts.model.AlertsSettings
import app.alerts.AlertMapper
import io.moj.mobile.android.fleet.di.dateFormatQualifier
import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertFilterPreferencesVM
import io.moj.mobile.android.fleet.feature.admin.alerts.view.preferences.AlertPreferencesVM
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminAlertsParams
import io.moj.mobile.android.fleet.feature.admin.home.view.AdminAlertsVM
import io.moj.mobile.android.fleet.feature.admin.home.view.alerts.AdminAlertsPageVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val alertsModule = module {
    // The second dependency is resolved by dateFormatQualifier, and the other two are resolved by
    // type.
    single { AlertMapper(get(), get(dateFormatQualifier), get()) }
    viewModel { (params: AdminAlertsParams) -> AdminAlertsVM(get(), get(), params) }
    // The caller must pass the page id first and then the settings StateFlow, matching this
    // destructuring order.
    viewModel { (pageId: String, flow: StateFlow<AlertsSettings>) -> AdminAlertsPageVM(get(), pageId, get(), get(), flow) }
    // The leading constructor parameter keeps its default value
    viewModel {
        AlertPreferencesVM(
            coroutineContextProviderInterface = get(),
            alertsInteractor = get(),
            userMeasurementUnit = get()
        )
    }
    viewModel { AlertFilterPreferencesVM(get(), get(), get()) }
}
