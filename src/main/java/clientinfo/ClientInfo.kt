package clientinfo

import android.content.Context
import android.os.Build

/**
 * The client description sent with every request: app package and version, then the platform.
 */
fun buildClientInfo(context: Context): String {
    val version = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull() ?: "unknown"
    return "${context.packageName}/$version (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
