/*
 * Stores a permission result on the view model and maps it to a permission UI state: any of the
 * three denial variants emits an error state carrying the result, while a full grant emits the
 * empty state and then calls requestShowTutorial.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera

import io.moj.mobile.android.fleet.feature.permission.PermissionResult

internal suspend fun TireScannerViewModel.onPermissionStateChange(permissionResult: PermissionResult) {
    mutablePermissionResult.value = permissionResult

    // Results matching neither branch only update mutablePermissionResult.
    when {
        permissionResult is PermissionResult.PermanentlyDenied ||
            permissionResult is PermissionResult.ShowRationale ||
            permissionResult is PermissionResult.Denied ->
            mutablePermissionUiState.emit(
                TireScannerViewModel.PermissionUiState.PermissionErrorState(permissionResult),
            )

        permissionResult is PermissionResult.AllGranted -> {
            mutablePermissionUiState.emit(TireScannerViewModel.PermissionUiState.PermissionNone)

            requestShowTutorial()
        }
    }
}
