/*
 * Gathers a fleet vehicle's identity, display details, distance figures and spending totals for
 * the maintenance feature, and flattens it into a Parcel. writeToParcel and createFromParcel walk
 * the same fixed order of fields: three required ids, three optional strings, five optional
 * distances, three optional costs, an optional distance unit and the image url. The reader builds
 * the constructor arguments straight from the Parcel, so the order of the arguments is the order
 * of the reads.
 */
package io.moj.mobile.android.fleet.feature.maintenance.domain.entity

import android.os.Parcel
import android.os.Parcelable

import io.moj.java.sdk.model.enums.DistanceUnit
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity

@Suppress("LongParameterList")
data class MaintenanceVehicleEntity @JvmOverloads constructor(
        val fleetId: String,
        val fleetedVehicleId: String,
        val vehicleId: String,
        val vehicleColor: String?,
        val vehicleName: String?,
        val fleetName: String?,
        val odometer: DistanceEntity?,
        val serviceInterval: DistanceEntity?,
        val nextService: DistanceEntity?,
        val serviceDueIn: DistanceEntity?,
        val lastService: DistanceEntity?,
        val totalSpent: MaintenanceCostEntity?,
        val avgSpend: MaintenanceCostEntity?,
        val costPerDistanceUnit: MaintenanceCostEntity?,
        val costDistanceUnit: DistanceUnit?,
        val vehicleImageUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fleetId)
        dest.writeString(fleetedVehicleId)
        dest.writeString(vehicleId)

        dest.writeString(vehicleColor)
        dest.writeString(vehicleName)
        dest.writeString(fleetName)
        // writeParcelable records a null itself, and readParcelable then gives back null, so the
        // nullable distances need no separate flag.
        dest.writeParcelable(odometer, flags)
        dest.writeParcelable(serviceInterval, flags)
        dest.writeParcelable(nextService, flags)
        dest.writeParcelable(serviceDueIn, flags)
        dest.writeParcelable(lastService, flags)
        // The costs are written with their own writeToParcel, which has no null marker, so each is
        // preceded by 1 when present and 0 when absent; for example, a null totalSpent writes a
        // lone 0, and the reader then moves straight on to the avgSpend flag.
        if (totalSpent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalSpent.writeToParcel(dest, flags)
        }
        if (avgSpend == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            avgSpend.writeToParcel(dest, flags)
        }
        if (costPerDistanceUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            costPerDistanceUnit.writeToParcel(dest, flags)
        }
        // The unit is stored as its enum name behind the same 0/1 flag and restored with
        // DistanceUnit.valueOf.
        if (costDistanceUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(costDistanceUnit.name)
        }
        // vehicleImageUrl is written last, possibly as null, matching the final readString.
        dest.writeString(vehicleImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceVehicleEntity> = object : Parcelable.Creator<MaintenanceVehicleEntity> {
            override fun createFromParcel(source: Parcel): MaintenanceVehicleEntity {
                // Kotlin evaluates arguments left to right, so each read below consumes the Parcel
                // in the same order the fields were written.
                return MaintenanceVehicleEntity(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readParcelable<DistanceEntity>(MaintenanceVehicleEntity::class.java.classLoader),
                        source.readParcelable(MaintenanceVehicleEntity::class.java.classLoader),
                        source.readParcelable(MaintenanceVehicleEntity::class.java.classLoader),
                        source.readParcelable(MaintenanceVehicleEntity::class.java.classLoader),
                        source.readParcelable(MaintenanceVehicleEntity::class.java.classLoader),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // When the flag was 1, the cost CREATOR reads the double and currency
                            // name that MaintenanceCostEntity wrote.
                            MaintenanceCostEntity.CREATOR.createFromParcel(source)
                        },
                        if (source.readInt() == 0) {
                            null
                        } else {
                            MaintenanceCostEntity.CREATOR.createFromParcel(source)
                        },
                        if (source.readInt() == 0) {
                            null
                        } else {
                            MaintenanceCostEntity.CREATOR.createFromParcel(source)
                        },
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // A null name fails the !! check, and a name that matches no
                            // DistanceUnit constant makes valueOf throw.
                            DistanceUnit.valueOf(source.readString()!!)
                        },
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<MaintenanceVehicleEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
