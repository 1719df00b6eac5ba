/*
 * Lists the maintenance service categories, each tied to a string resource id used to show its
 * label. Gson maps each constant to and from the JSON value in its SerializedName. The Parcelable
 * form carries only the constant's name, which the CREATOR turns back into the constant.
 */
package io.moj.mobile.android.fleet.feature.maintenance.data.model

import com.google.gson.annotations.SerializedName
import io.moj.mobile.android.fleet.feature.maintenance.R

import android.os.Parcel
import android.os.Parcelable

enum class MaintenanceServiceType constructor(val nameDisplayRes: Int) : Parcelable {
  @SerializedName(value = "None")
  None(R.string.SERVICE_TYPE_NONE),

  @SerializedName(value = "Other")
  Other(R.string.SERVICE_TYPE_OTHER),

  @SerializedName(value = "OilChange")
  OilChange(R.string.SERVICE_TYPE_OIL_CHANGE),

  @SerializedName(value = "Tires")
  Tires(R.string.SERVICE_TYPE_TIRES),

  @SerializedName(value = "TuneUp")
  TuneUp(R.string.SERVICE_TYPE_TUNE_UP),

  @SerializedName(value = "Major")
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
        // valueOf needs the exact constant name that writeToParcel wrote; a null string fails the
        // !! check and an unknown name throws.
        return MaintenanceServiceType.valueOf(source.readString()!!)
      }

      override fun newArray(size: Int): Array<MaintenanceServiceType?> {
        return arrayOfNulls(size)
      }
    }
  }
}
