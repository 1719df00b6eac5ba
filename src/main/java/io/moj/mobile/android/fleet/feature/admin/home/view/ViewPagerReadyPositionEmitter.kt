/*
 * Forwards a page position to the view model's pagerPositionFlow.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

internal class ViewPagerReadyPositionEmitter(
    private val vm: AdminAlertsVM
) {

    suspend fun emit(position: Int) {
        vm.pagerPositionFlow.emit(position)
    }
}
