/*
 * Pairs each tire scan severity with a string resource for its label and a color resource for its
 * tint. The enum is Parcelable: it writes only its constant name, and CREATOR rebuilds it with
 * valueOf. fromEntity converts the domain entity by matching constant names and falls back to
 * UNKNOWN.
 */
package io.moj.mobile.android.fleet.base.data.tire

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import io.moj.mobile.android.fleet.base.R
import io.moj.mobile.android.fleet.domain.entity.tire.ScanSeverityEntity

enum class ScanSeverity(
    @get:StringRes val label: Int,
    @get:ColorRes val tintColor: Int
) : Parcelable {
    NONE(R.string.tire_scan_severity_none, R.color.green_80b240),
    LOW(R.string.tire_scan_severity_low, R.color.yellow_ffc448),
    HIGH(R.string.tire_scan_severity_high, R.color.red_e2512e),
    UNKNOWN(R.string.none, R.color.grey_8e8e93);

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        fun fromEntity(entity: ScanSeverityEntity?): ScanSeverity {
            // A null entity puts the entity's UNKNOWN constant here, not a string, so no name
            // matches and the fallback below returns UNKNOWN. A non-null entity maps only to a
            // constant with the same name.
            val severityValue: Any = entity?.name ?: ScanSeverityEntity.UNKNOWN
            return ScanSeverity.values().find { it.name == severityValue }
                ?: UNKNOWN
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ScanSeverity> = object : Parcelable.Creator<ScanSeverity> {
            override fun createFromParcel(parcel: Parcel): ScanSeverity {
                // A null string throws at !!, and a name that is not one of the four constants
                // throws from valueOf.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ScanSeverity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
