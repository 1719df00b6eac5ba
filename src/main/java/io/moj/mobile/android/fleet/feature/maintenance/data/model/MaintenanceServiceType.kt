package io.moj.mobile.android.fleet.feature.maintenance.data.model

import X8.b_2

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels carry the constant's name, not its ordinal, so renaming a constant breaks reading
 * parcels written under the old name; reordering the constants does not.
 */
enum class MaintenanceServiceType constructor(val nameDisplayRes: Int) : Parcelable {
  @b_2(value = "None")
  None(R.string.SERVICE_TYPE_NONE),

  @b_2(value = "Other")
  Other(R.string.SERVICE_TYPE_OTHER),

  @b_2(value = "OilChange")
  OilChange(R.string.SERVICE_TYPE_OIL_CHANGE),

  @b_2(value = "Tires")
  Tires(R.string.SERVICE_TYPE_TIRES),

  @b_2(value = "TuneUp")
  TuneUp(R.string.SERVICE_TYPE_TUNE_UP),

  @b_2(value = "Major")
  Major(R.string.SERVICE_TYPE_MAJOR);

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MaintenanceServiceType> {
      override fun createFromParcel(source: Parcel): MaintenanceServiceType {
        // Throws if the string matches no constant; a null string fails on the non-null assertion
        // before the lookup.
        return MaintenanceServiceType.valueOf(source.readString()!!)
      }

      override fun newArray(size: Int): Array<MaintenanceServiceType?> {
        return arrayOfNulls(size)
      }
    }
  }
}
