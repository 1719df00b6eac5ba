package io.moj.mobile.android.fleet.feature.elmetra.ui.di.role

import alertsync.InflationAlertSync
import app.flag.BooleanFlag
import app.flag.TrueFlag
import org.koin.dsl.module
import tirescanremote.AdminCalraVioApi
import sync.AlertRuleSyncer

/**
 * Admin counterpart of driverCalraVioModule; both bind the same types, so only one should be
 * loaded at a time.
 */
internal val adminCalraVioModule =
    module {
        factory<InflationAlertSync> { AlertRuleSyncer(get<AdminCalraVioApi>()) }

        factory<BooleanFlag> { TrueFlag() }
    }
