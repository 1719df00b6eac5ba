/*
 * Registers analytics singletons with Koin, binding the Analytic object itself under its own type,
 * alongside a logging tracker and a Segment client.
 */
package io.moj.mobile.android.fleet.feature.shared.analytic.di

import app.analytics.LoggingAnalyticsTracker
import app.analytics2.SegmentAnalyticParams
import app.analytics2.SegmentAnalytics
import io.moj.mobile.android.fleet.analytics.tracker.Analytic
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val analyticModule = module {

    single<Analytic> {
        Analytic
    }
    single { LoggingAnalyticsTracker() }
    single<SegmentAnalytics> {
        // androidContext() resolves only if Koin was started with an Android context.
        SegmentAnalytics(
            SegmentAnalyticParams(androidContext())
        )
    }
}
