/*
 * Builds a User-Agent string: app name, a slash, the installed versionName, then "(Android
 * <release>)".
 */
package app.fleet.api2

import android.content.Context
import android.os.Build
import io.moj.mobile.android.fleet.R

fun getUserAgent(context: Context): String {
    return "${context.getString(R.string.app_name)}/${
        context.packageManager.getPackageInfo(
                context.packageName,
                0
        ).versionName
    } (Android ${Build.VERSION.RELEASE})"
}
