package io.moj.mobile.android.fleet.feature.permission

/**
 * Possible outcomes of a permission request; the list-carrying cases name the permissions that
 * were refused.
 */
sealed class PermissionResult {
    object AllGranted : PermissionResult()
    object ShowRationale : PermissionResult()
    class Denied(val deniedPermissions: List<String>) : PermissionResult()
    class PermanentlyDenied(val permanentlyDeniedPermissions: List<String>) : PermissionResult()
}
