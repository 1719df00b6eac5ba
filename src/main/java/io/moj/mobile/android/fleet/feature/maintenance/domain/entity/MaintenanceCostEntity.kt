/*
 * Holds a monetary amount with its currency and lets it travel in a Parcel as a double followed by
 * the currency enum's name.
 */
package io.moj.mobile.android.fleet.feature.maintenance.domain.entity

import android.os.Parcel
import android.os.Parcelable

import io.moj.mobile.android.fleet.core.remote.CurrencyCode

/**
 * Contains a cost value and its associated [CurrencyCode]
 */
data class MaintenanceCostEntity(
        val value: Double,
        val currencyCode: CurrencyCode
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the reads in createFromParcel: the double first, then the name
     * string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(value)
        dest.writeString(currencyCode.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceCostEntity> = object : Parcelable.Creator<MaintenanceCostEntity> {
            override fun createFromParcel(source: Parcel): MaintenanceCostEntity {
                // The currency name is turned back with valueOf, so it must match a CurrencyCode
                // constant exactly.
                return MaintenanceCostEntity(
                        source.readDouble(),
                        CurrencyCode.valueOf(source.readString()!!))
            }

            override fun newArray(size: Int): Array<MaintenanceCostEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
