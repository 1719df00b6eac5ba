package ee

import io.moj.mobile.android.fleet.feature.map.filter.di.mapFilterDataModule
import io.moj.mobile.android.fleet.feature.map.filter.di.mapFilterUiModule

/**
 * The modules the admin list registers last: the dashboard map filters (their stored options and
 * the filter dialog).
 */
object ModuleExtras {
    val modules = listOf(mapFilterDataModule, mapFilterUiModule)
}
