package io.moj.mobile.android.fleet.feature.elmetra.ui.di.role

import alertsync.InflationAlertSync
import app.flag.BooleanFlag
import app.flag.FalseFlag
import org.koin.dsl.module
import tirescanremote.DriverCalraVioApi
import sync.AlertSyncer

/**
 * Driver counterpart of adminCalraVioModule; loading both makes the later definitions override
 * these bindings.
 */
internal val driverCalraVioModule =
    module {
        factory<InflationAlertSync> { AlertSyncer(get<DriverCalraVioApi>()) }

        factory<BooleanFlag> { FalseFlag() }
    }
