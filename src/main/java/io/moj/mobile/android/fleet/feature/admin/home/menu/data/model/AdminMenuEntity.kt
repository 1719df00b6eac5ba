/*
 * Defines the fixed admin home menu entries, each giving MenuItem2 a view id, sort order, title
 * string and icon. DefaultAdminHomeMenuRepository starts from all of them and drops Services when
 * no services are enabled. DefaultAdminHomeMenuInteractor then drops Clips when no calverel device
 * is found.
 */
package io.moj.mobile.android.fleet.feature.admin.home.menu.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.moj.mobile.android.fleet.R
import menu.item.MenuItem2

enum class AdminMenuEntity(
    override val itemId: Int,
    override val order: Int,
    @StringRes override val titleRes: Int,
    @DrawableRes override val icon: Int
) : MenuItem2 {
    Dashboard(
        itemId = R.id.item_dashboard,
        order = 0,
        titleRes = R.string.text_dashboard,
        icon = R.drawable.menu_ic_dashboard
    ),
    /**
     * Vehicles, Drivers, Clips and Services all share order 1, so only Dashboard, at 0, is set
     * apart by order.
     */
    Vehicles(
        itemId = R.id.item_vehicles,
        order = 1,
        titleRes = R.string.vehicle_service_model_registration_vehicle_name,
        icon = R.drawable.menu_ic_vehicles
    ),
    Drivers(
        itemId = R.id.item_drivers,
        order = 1,
        titleRes = R.string.button_drivers,
        icon = R.drawable.menu_ic_drivers
    ),
    Clips(
        itemId = R.id.item_calverel,
        order = 1,
        titleRes = R.string.menu_clips,
        icon = R.drawable.menu_ic_clips_new
    ),
    Services(
        itemId = R.id.item_services,
        order = 1,
        titleRes = R.string.text_service,
        icon = R.drawable.menu_ic_service
    )
}
