/*
 * Defines the vehicle status filter tabs, each pairing a tab title string resource with the
 * message shown when that status has no vehicles. Each constant is parcelled as just its name and
 * rebuilt with valueOf, so it can travel as a navigation argument.
 */
package io.moj.mobile.android.fleet.feature.admin.vehicle.view.list.filter.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import io.moj.mobile.android.fleet.R
import androidx.navigation.NavArgs

enum class VehicleStatusTab(@StringRes val title: Int, @StringRes val noInfoMessage: Int) : Parcelable,
    NavArgs {
    ALL(R.string.filters_all_vehicles, R.string.vehicle_status_no_info),
    EN_ROUTE(R.string.filters_veh_status_enroute, R.string.vehicle_status_en_route_message),
    IDLING(R.string.filters_veh_status_idling, R.string.vehicle_status_idling_message),
    PARKED(R.string.filters_veh_status_parked, R.string.vehicle_status_parked_message),
    SYNCING(R.string.filters_veh_status_syncing, R.string.vehicle_status_syncing_message),
    UNPLUGGED(R.string.filters_veh_status_unplugged, R.string.vehicle_status_unplugged_message),
    OFFLINE(R.string.filters_veh_status_offline, R.string.vehicle_status_offline_message);

    override fun describeContents(): Int = 0

    /**
     * Only the constant name is written, and createFromParcel reads back exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleStatusTab> = object : Parcelable.Creator<VehicleStatusTab> {
            override fun createFromParcel(source: Parcel): VehicleStatusTab {
                // A null string throws at !!, and a name matching no constant makes valueOf throw
                // IllegalArgumentException.
                return valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<VehicleStatusTab?> {
                return arrayOfNulls(size)
            }
        }
    }
}
