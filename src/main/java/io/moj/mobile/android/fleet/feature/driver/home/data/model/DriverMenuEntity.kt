/*
 * Declares the driver home menu entries as enum constants; each one supplies a view id, a sort
 * order, a title string and an icon drawable through the MenuItem2 properties.
 */
package io.moj.mobile.android.fleet.feature.driver.home.data.model

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import io.moj.mobile.android.fleet.feature.driver.R
import menu.item.MenuItem2

enum class DriverMenuEntity(
    @IdRes override val itemId: Int,
    override val order: Int,
    @StringRes override val titleRes: Int,
    override val icon: Int
) : MenuItem2 {
    /**
     * values() returns the constants in declaration order, and the home menu repository starts its
     * list in that order.
     */
    Overview(
        R.id.item_driver_overview,
        0,
        R.string.menuHomeOverview,
        R.drawable.ic_driver_overview
    ),
    Timeline(
        R.id.item_driver_activity,
        1,
        R.string.menuHomeActivity,
        R.drawable.ic_driver_activity
    ),
    Services(
        R.id.item_driver_services,
        1,
        R.string.menuHomeServices,
        R.drawable.ic_driver_services
    );
}
