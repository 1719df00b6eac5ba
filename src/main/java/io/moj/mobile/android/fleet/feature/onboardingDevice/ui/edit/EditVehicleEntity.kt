/*
 * Carries a vehicle's name, optional odometer distance and VIN between Android components by
 * writing them to a Parcel and rebuilding them in the same field order.
 */
package io.moj.mobile.android.fleet.feature.onboardingDevice.ui.edit

import android.os.Parcel
import android.os.Parcelable
import io.moj.mobile.android.fleet.base.data.common.DistanceEntity

data class EditVehicleEntity(
  val vehicleName: String,
  val odometer: DistanceEntity?,
  val vin: String,
) : Parcelable {
  /**
   * Reads fields in exactly the order writeToParcel writes them; a null name or VIN string throws
   * here.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readParcelable(EditVehicleEntity::class.java.classLoader),
    parcel.readString()!!,
  )
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(vehicleName)
    parcel.writeParcelable(odometer, flags)
    parcel.writeString(vin)
  }
  override fun describeContents(): Int = 0
  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<EditVehicleEntity> = object : Parcelable.Creator<EditVehicleEntity> {
      override fun createFromParcel(parcel: Parcel): EditVehicleEntity = EditVehicleEntity(parcel)
      override fun newArray(size: Int): Array<EditVehicleEntity?> = arrayOfNulls(size)
    }
  }
}
