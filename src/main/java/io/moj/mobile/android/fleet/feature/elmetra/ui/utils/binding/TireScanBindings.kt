/*
 * Binding adapters that turn a scan's author and status into TextView text for the scan layouts.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.utils.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioData
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVioStatus
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.TireWearStatus

/** Who took the scan. */
@BindingAdapter("scanningAuthor")
fun scanningAuthor(view: TextView, author: String?) {
    // A null or blank author clears the text instead of showing the template with nothing in it.
    view.text = if (author.isNullOrBlank()) "" else view.context.getString(R.string.tire_scan_author, author)
}

/** The verdict of a scan, read from its status. */
@BindingAdapter("scanStatusTitle")
fun scanStatusTitle(view: TextView, data: CalraVioData) {
    // Succeed is matched by type and mapped by its tire wear. The failed and processing statuses
    // are compared by identity with their single instances, and any other status falls back to the
    // unknown text.
    val status = data.status
    view.setText(
        when {
            status is CalraVioStatus.Succeed -> when (status.tireWear) {
                TireWearStatus.GOOD_HEALTH -> R.string.tire_scan_status_good
                TireWearStatus.LOW_HEALTH_MEDIUM -> R.string.tire_scan_status_medium
                TireWearStatus.LOW_HEALTH_CRITICAL -> R.string.tire_scan_status_critical
            }
            status === CalraVioStatus.FailedNoTire.instance -> R.string.failed_detecting_text
            status === CalraVioStatus.FailedSystem.instance -> R.string.generic_error
            status === CalraVioStatus.Processing.instance -> R.string.tire_selector_title_8
            else -> R.string.common_unknown
        },
    )
}
