/*
 * Suspending wrapper that asks the onboarding interactor to refresh the available-devices count.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view

internal class UpdateAvailableDevicesCount(private val model: AdminHomeViewModel) {
    suspend operator fun invoke() {
        model.onboardingInteractorApi.updateAvailableDevicesCount()
    }
}
