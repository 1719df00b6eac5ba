/*
 * Wires the alerts feature into Koin. Alert records come from FleetAlertsApi through
 * DefaultAlertsRemoteDataSource (registered as FleetAlertsRepository) and then through
 * DefaultAlertsRepository (registered as RecordDataSource). DefaultAlertsInteractor reads that
 * data source together with the geofence repository. The detail mappers turn one alert into screen
 * text, and the viewModel factory picks one mapper for each alert's timeline type. Singles are
 * shared wherever they are injected and factories build a new object on every request; Koin
 * resolves definitions when they are requested, so their order in this block does not matter.
 */
package io.moj.mobile.android.fleet.feature.alerts.di

import alerts.AlertsApiInteractor
import app.fleet.api.FleetAlertsApi
import app.fleet.api.FleetAlertsRepository
import data.remote.AuthTokenSource
import data.remote.RecordDataSource
import io.moj.mobile.android.fleet.base.util.UserMeasurementUnit
import feature.alerts.mapper.AlertItemConverter
import feature.alerts.mapper.AlertTimelineMapper
import feature.alerts.mapper.AlertsMapper
import geofence.GeofenceMapper
import app.alerts2.AlertsInteractor
import alerts.details.AlertOriginMapper
import alerts.details.DiagnosticTroubleCodeMapper
import alerts.details.GenericAlertMapper
import alerts.details.LocationAlertMapper
import alerts.details.MaintenanceReminderMapper
import alerts.details.ObjectAlertMapper
import alerts.details.PairAlertMapper
import alerts.details.ServiceAlertMapper
import alerts.details.AdminAlertDetailsMapper
import alerts.details.TimelineAlertMapper
import alerts.details.VehicleAlertMapper
import app.config.FetchConfigKeys
import app.resources.ResourceTextSource
import app.alerts.details.AlertDetailsViewModelImpl
import io.moj.java.sdk.PelrarioPushApi
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.feature.alerts.R
import io.moj.mobile.android.fleet.feature.alerts.data.remote.DefaultAlertsRemoteDataSource
import io.moj.mobile.android.fleet.feature.alerts.data.repository.DefaultAlertsRepository
import io.moj.mobile.android.fleet.feature.alerts.data.repository.DefaultGeofenceRepository
import io.moj.mobile.android.fleet.feature.alerts.domain.interactor.DefaultAlertsInteractor
import io.moj.mobile.android.fleet.feature.alerts.ui.data.mapper.AlertDetailsAccidentMapper
import io.moj.mobile.android.fleet.feature.alerts.ui.view.base.BaseAlertDetailsViewModel
import io.moj.mobile.android.fleet.feature.alerts.ui.view.geofence.AlertDetailsGeofenceViewModel
import io.moj.mobile.android.fleet.library.alertsApi.model.AlertDetailsDTO
import io.moj.mobile.android.fleet.library.alertsApi.model.TimelineType
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Every lookup in this block is by type (plus a qualifier where one is given), so adding a second
 * definition of an already-bound type would clash with the existing one.
 */
val alertsModule: Module = module {
    factory { GeofenceMapper() }
    // Registered only under AuthTokenSource, so get<DefaultGeofenceRepository>() would not
    // resolve; the interactor reaches it through get<AuthTokenSource>() as the second argument.
    single<AuthTokenSource> { DefaultGeofenceRepository(get(), get(), get()) }

    // Each factory mapper below reads its fallback strings again every time it is built, so the
    // text follows the current resources; most take the unknown text first and the na text second.
    factory {
        val naText = get<ResourceTextSource>().getString(R.string.na_text)
        PairAlertMapper(get(), get<ResourceTextSource>().getString(R.string.unknown), naText)
    }
    factory { DiagnosticTroubleCodeMapper(get(), get<ResourceTextSource>().getString(R.string.unknown), get<ResourceTextSource>().getString(R.string.na_text)) }
    // Unlike the other mappers, this one reads its strings from androidContext() rather than
    // ResourceTextSource, and it takes the na text before the unknown text.
    factory {
        MaintenanceReminderMapper(get(), androidContext().getString(R.string.na_text), androidContext().getString(R.string.unknown))
    }
    factory {
        val naText = get<ResourceTextSource>().getString(R.string.na_text)
        GenericAlertMapper(get(), get<ResourceTextSource>().getString(R.string.unknown), naText)
    }
    factory {
        val naText = get<ResourceTextSource>().getString(R.string.na_text)
        AlertOriginMapper(get(), get<ResourceTextSource>().getString(R.string.unknown), naText, get())
    }
    factory { ObjectAlertMapper(get(), get<ResourceTextSource>().getString(R.string.unknown), get<ResourceTextSource>().getString(R.string.na_text)) }
    factory {
        val naText = get<ResourceTextSource>().getString(R.string.na_text)
        LocationAlertMapper(get(), get<ResourceTextSource>().getString(R.string.unknown), naText, get())
    }
    factory { ServiceAlertMapper(get(), get<ResourceTextSource>().getString(R.string.unknown), get<ResourceTextSource>().getString(R.string.na_text)) }
    factory { TimelineAlertMapper(get(), get<ResourceTextSource>().getString(R.string.unknown), get<ResourceTextSource>().getString(R.string.na_text)) }

    // The measurement unit is requested by explicit type, so this mapper receives a
    // UserMeasurementUnit instance at this position.
    factory { AdminAlertDetailsMapper(get(), get<ResourceTextSource>().getString(R.string.unknown), get<ResourceTextSource>().getString(R.string.na_text), get<UserMeasurementUnit>(), get()) }

    // This mapper gets only the unknown text and no na text; its last two arguments come from
    // other definitions.
    factory {
        AlertDetailsAccidentMapper(get(), get<ResourceTextSource>().getString(R.string.unknown), get(), get())
    }

    factory {
        val naText = get<ResourceTextSource>().getString(R.string.na_text)
        VehicleAlertMapper(get(), get<ResourceTextSource>().getString(R.string.unknown), naText)
    }

    // Shared single; the same instance is injected into the remote data source at its third
    // argument.
    single { AlertsMapper(get(), get()) }
    single { AlertTimelineMapper() }
    // The qualifier picks a named value for the timeline count rather than an unqualified one of
    // the same type. ALERT_SETTINGS is passed as a fixed value, not resolved from the container.
    single<RecordDataSource> {
        DefaultAlertsRepository(
            get<FleetAlertsRepository>(),
            get(FetchConfigKeys.timelineTopCountQualifierKey),
            get<PelrarioPushApi>(),
            get(),
            androidContext(),
            AppPreferences.ALERT_SETTINGS,
            get(),
        )
    }
    // As a factory, every injection gets a fresh interactor, while its data sources stay the
    // shared singles. The binds call also registers it under AlertsApiInteractor, so a request for
    // either type builds an instance.
    factory<AlertsInteractor> {
        DefaultAlertsInteractor(
            get<RecordDataSource>(),
            get<AuthTokenSource>(),
            get(FetchConfigKeys.alertsTopCountKey),
            get(),
            get(),
            get(),
        )
    } binds arrayOf(AlertsInteractor::class, AlertsApiInteractor::class)
    // Satisfies the get<FleetAlertsRepository>() in DefaultAlertsRepository, and it is held as a
    // single so both share one remote source.
    single<FleetAlertsRepository> {
        DefaultAlertsRemoteDataSource(
            get<FleetAlertsApi>(),
            get<AlertItemConverter>(),
            get<AlertsMapper>(),
            get(),
        )
    }
    single { AlertItemConverter() }

    // Callers must supply the AlertDetailsDTO as the single parameter (parametersOf); resolving
    // without it fails at the destructuring step.
    viewModel<BaseAlertDetailsViewModel> { (alertDetailsDTO: AlertDetailsDTO) ->
        val embeddedTsDate = get<ResourceTextSource>().getString(R.string.unknown)
        // Chooses both the mapper and the header resource from the timeline type. For example, TOW
        // selects LocationAlertMapper with alert_list_header_location. Any type not listed reaches
        // the else branch and throws IllegalArgumentException when the view model is created.
        when (alertDetailsDTO.timeline.timelineType) {
            TimelineType.LOW_FUEL, TimelineType.LOW_BATTERY, TimelineType.OIL_LEVEL_WARNING, TimelineType.OIL_PRESSURE_WARNING, TimelineType.TIRE_PRESSURE -> AlertDetailsViewModelImpl(get(), get(), alertDetailsDTO, get<ObjectAlertMapper>(), embeddedTsDate, R.string.alert_list_header_object)
            // Geofence entries get their own view model class, built with PairAlertMapper and no
            // header resource.
            TimelineType.ENTERED_GEOFENCE,
            TimelineType.EXITED_GEOFENCE,
            ->
                AlertDetailsGeofenceViewModel(get(), get(), alertDetailsDTO, get<PairAlertMapper>(), embeddedTsDate)
            TimelineType.DISTURBANCE, TimelineType.TOW -> AlertDetailsViewModelImpl(get(), get(), alertDetailsDTO, get<LocationAlertMapper>(), embeddedTsDate, R.string.alert_list_header_location)
            TimelineType.DIAGNOSTIC_TROUBLE_CODE -> AlertDetailsViewModelImpl(get(), get(), alertDetailsDTO, get<DiagnosticTroubleCodeMapper>(), embeddedTsDate, R.string.alert_list_header_dtc)
            // Four service-related types share ServiceAlertMapper and the plain alert_list_header.
            TimelineType.SERVICE_MESSAGE, TimelineType.SERVICE_SCHEDULE, TimelineType.RECALL_NOTICE, TimelineType.FIRMWARE_UPDATE -> AlertDetailsViewModelImpl(get(), get(), alertDetailsDTO, get<ServiceAlertMapper>(), embeddedTsDate, R.string.alert_list_header)
            TimelineType.MIL_STATUS, TimelineType.SEATBELT -> AlertDetailsViewModelImpl(get(), get(), alertDetailsDTO, get<GenericAlertMapper>(), embeddedTsDate, R.string.alert_list_header_alert)
            TimelineType.BATTERY_PREDICTIVE_MAINTANCE, TimelineType.AIR_FILTER_PREDICTIVE_MAINTANCE -> AlertDetailsViewModelImpl(get(), get(), alertDetailsDTO, get<TimelineAlertMapper>(), embeddedTsDate, R.string.alert_list_header_timeline)
            // Trip start and completion use AlertOriginMapper, and the header comes from a
            // list-type string rather than a header string.
            TimelineType.TRIP_STARTED, TimelineType.TRIP_COMPLETED -> AlertDetailsViewModelImpl(get(), get(), alertDetailsDTO, get<AlertOriginMapper>(), embeddedTsDate, R.string.alert_list_type_trip)
            TimelineType.EXCEEDED_SPEED_LIMIT -> AlertDetailsViewModelImpl(get(), get(), alertDetailsDTO, get<AdminAlertDetailsMapper>(), embeddedTsDate, R.string.alert_list_header_status_alert)
            TimelineType.NEW_ASSET_CONNECTED, TimelineType.DEVICE_UNPLUGGED -> AlertDetailsViewModelImpl(get(), get(), alertDetailsDTO, get<VehicleAlertMapper>(), embeddedTsDate, R.string.alert_list_header_vehicle)
            TimelineType.MAINTENANCE_REMINDER -> AlertDetailsViewModelImpl(get(), get(), alertDetailsDTO, get<MaintenanceReminderMapper>(), embeddedTsDate, R.string.alert_list_header_maintenance_reminder)
            // The accident mapper is the only mapper defined here that is built without the na
            // text.
            TimelineType.ACCIDENT ->
                AlertDetailsViewModelImpl(get(), get(), alertDetailsDTO, get<AlertDetailsAccidentMapper>(), embeddedTsDate, R.string.alert_list_header_accident)
            else -> throw IllegalArgumentException("Trying to open alert details for non-supported type: ${alertDetailsDTO.timeline.timelineType}")
        }
    }
}
