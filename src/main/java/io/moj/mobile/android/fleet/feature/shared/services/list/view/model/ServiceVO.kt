/*
 * Fixed set of services the list can show, each pairing a title string resource, an icon and a
 * string key.
 */
package io.moj.mobile.android.fleet.feature.shared.services.list.view.model

import androidx.annotation.StringRes
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.core.domain.ImageVO
import alerts.items.ListItem

enum class ServiceVO(
    @StringRes val title: Int,
    val icon: ImageVO,
    val key: String
) : ListItem {
    TIRE_SCAN(
        R.string.tpms,
        ImageVO.Resource(R.drawable.ic_tire_scan_white_24dp),
        "tire_scan"
    ),
    MAINTENANCE(
        R.string.services_maintenance,
        ImageVO.Resource(R.drawable.ic_maintenance_white_24dp),
        "maintenance"
    );

    /**
     * Empty companion that lets extension functions be declared on ServiceVO.Companion.
     */
    companion object
}
