/*
 * Emits a single Unit on mutableTutorialEvents, suspending until the emit completes.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera

internal suspend fun TireScannerViewModel.onInfoIconClick() =
    mutableTutorialEvents.emit(Unit)
