/*
 * Describes one maintenance receipt for a fleeted vehicle and flattens it into a Parcel field by
 * field. writeToParcel and createFromParcel share one fixed sequence: plain strings, then a
 * counted list of service types, then the distance as a nested Parcelable, then an optional cost
 * guarded by a 0/1 flag, and last the Serializable date and odometer values and the trailing
 * strings. Any field added or moved must change both methods in step, or every later read lands on
 * the wrong bytes.
 */
package io.moj.mobile.android.fleet.feature.maintenance.domain.entity

import android.os.Parcel
import android.os.Parcelable

import io.moj.java.sdk.model.values.Odometer
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity
import io.moj.mobile.android.fleet.feature.maintenance.data.model.MaintenanceServiceType

import org.threeten.bp.LocalDate

/**
 * JvmOverloads lets Java callers leave out attachmentId, which then defaults to null.
 */
data class MaintenanceReceiptEntity @JvmOverloads constructor(val fleetedVehicleId: String,
                                                              val fleetId: String,
                                                              val merchant: String?,
                                                              val serviceTypes: List<MaintenanceServiceType>,
                                                              val odometer: DistanceEntity,
                                                              val cost: MaintenanceCostEntity?,
                                                              val userLocalizedDate: LocalDate,
                                                              val notes: String?,
                                                              val odometerRaw: Odometer,
                                                              val dateTimestampRaw: String,
                                                              val attachmentId: String? = null) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(fleetedVehicleId)
    dest.writeString(fleetId)
    dest.writeString(merchant)
    // The list length goes first so the reader knows how many service type entries follow; an
    // empty list writes just 0.
    dest.writeInt(serviceTypes.size)
    serviceTypes.forEach { it.writeToParcel(dest, flags) }
    dest.writeParcelable(odometer, flags)
    // Cost is written with its own writeToParcel, which cannot mark null, so a 1 or 0 flag records
    // whether the cost fields follow.
    if (cost == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      cost.writeToParcel(dest, flags)
    }
    dest.writeSerializable(userLocalizedDate)
    dest.writeString(notes)
    dest.writeSerializable(odometerRaw)
    dest.writeString(dateTimestampRaw)
    dest.writeString(attachmentId)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MaintenanceReceiptEntity> = object : Parcelable.Creator<MaintenanceReceiptEntity> {
      override fun createFromParcel(source: Parcel): MaintenanceReceiptEntity {
        val fleetedVehicleId = source.readString()!!
        val fleetId = source.readString()!!
        val merchant = source.readString()
        val serviceTypeSize = source.readInt()
        val serviceTypes = ArrayList<MaintenanceServiceType>(serviceTypeSize)
        for (i in 0 until serviceTypeSize) {
          // Each entry is read through the enum's CREATOR, which consumes exactly the one name
          // string its writeToParcel wrote.
          serviceTypes.add(MaintenanceServiceType.CREATOR.createFromParcel(source))
        }
        // The class loader of this class is passed so the nested DistanceEntity can be found; a
        // null value here fails the !! check.
        val odometer = source.readParcelable<DistanceEntity>(MaintenanceReceiptEntity::class.java.classLoader)!!
        val hasCost = source.readInt()
        val cost = if (hasCost == 0) {
          null
        } else {
          MaintenanceCostEntity.CREATOR.createFromParcel(source)
        }
        val userLocalizedDate = source.readSerializable() as LocalDate
        val notes = source.readString()
        val odometerRaw = source.readSerializable() as Odometer
        val dateTimestampRaw = source.readString()!!
        val attachmentId = source.readString()
        return MaintenanceReceiptEntity(fleetedVehicleId, fleetId, merchant, serviceTypes, odometer, cost, userLocalizedDate, notes, odometerRaw, dateTimestampRaw, attachmentId)
      }

      override fun newArray(size: Int): Array<MaintenanceReceiptEntity?> {
        return arrayOfNulls(size)
      }
    }
  }
}
