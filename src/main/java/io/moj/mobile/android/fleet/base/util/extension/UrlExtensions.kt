package io.moj.mobile.android.fleet.base.util.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens [url] in the app that handles web links. */
fun openUrl(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
