/*
 * Groups the UI and data dependency-injection modules into one list, UI module first.
 */
package app.elmetra.di

import io.moj.mobile.android.fleet.feature.elmetra.ui.di.calraVioDataModule
import io.moj.mobile.android.fleet.feature.elmetra.ui.di.calraVioUiModule

val modules = listOf(
    calraVioUiModule,
    calraVioDataModule
)
