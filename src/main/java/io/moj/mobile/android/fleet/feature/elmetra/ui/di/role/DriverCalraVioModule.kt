package io.moj.mobile.android.fleet.feature.elmetra.ui.di.role

import domain.TireCheckResultSyncer
import app.flag.BooleanFlag
import app.flag.FalseFlag
import org.koin.dsl.module
import repository.DriverTireCheckRepository
import sync.AlertSyncer

/**
 * Driver counterpart of adminCalraVioModule; loading both makes the later definitions override
 * these bindings.
 */
internal val driverCalraVioModule =
    module {
        factory<TireCheckResultSyncer> { AlertSyncer(get<DriverTireCheckRepository>()) }

        factory<BooleanFlag> { FalseFlag() }
    }
