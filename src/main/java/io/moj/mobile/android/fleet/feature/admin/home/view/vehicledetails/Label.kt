/*
 * Describes one vehicle-details label: each case carries a string resource id, with text or a
 * RelativeTimeText icon; EmptyLabel uses R.string.empty_label.
 */
package io.moj.mobile.android.fleet.feature.admin.home.view.vehicledetails

import io.moj.mobile.android.fleet.R
import androidx.annotation.StringRes
import app.time.RelativeTimeText

sealed class Label(@StringRes val resourceId: Int) {
    class TextLabel(@StringRes resourceId: Int, val value: String) : Label(resourceId)
    class IconLabel(@StringRes resourceId: Int, val icon: RelativeTimeText?) : Label(resourceId)
    object EmptyLabel : Label(R.string.empty_label)
}
