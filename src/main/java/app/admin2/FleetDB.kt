package app.admin2

import io.moj.mobile.android.fleet.base.data.fleet.Fleet

/**
 * Row of the fleets table: one fleet the admin can switch to, its fields in columns prefixed
 * `fleet_`.
 */
data class FleetDB(val fleet: Fleet)
