/*
 * Carries a result request key and the initially selected date for a date picker dialog. The
 * LocalDate is written with Java serialization rather than field by field.
 */
package io.moj.mobile.android.fleet.library.navigation.params.commonUi

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

class DatePickerDialogParams(
    val requestKey: String,
    val selectedDate: LocalDate
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestKey)
        // The date goes through Serializable, so it is read back with readSerializable and cast.
        parcel.writeSerializable(selectedDate)
    }

    companion object CREATOR : Parcelable.Creator<DatePickerDialogParams> {
        override fun createFromParcel(parcel: Parcel): DatePickerDialogParams {
            // The non-null cast throws if the serialized value is null or is not a LocalDate.
            return DatePickerDialogParams(
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate
            )
        }

        override fun newArray(size: Int): Array<DatePickerDialogParams?> {
            return arrayOfNulls(size)
        }
    }
}
