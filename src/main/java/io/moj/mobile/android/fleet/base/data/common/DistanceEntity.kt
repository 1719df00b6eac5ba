package io.moj.mobile.android.fleet.base.data.common

import android.os.Parcelable
import io.moj.java.sdk.model.enums.DistanceUnit
import kotlinx.parcelize.Parcelize

/**
 * Distance with value and unit.
 *
 * Two instances can be compared by converting them to the same unit if needed.
 */
@Parcelize
data class DistanceEntity(val value: Float, val unit: DistanceUnit) : Parcelable {
    /**
     * Change value to be int value with no fractional part
     */
    fun truncate(): DistanceEntity {
        // Drops the fraction toward zero, so 3.9 becomes 3.0 and -3.9 becomes -3.0; the unit stays
        // the same.
        return copy(value = value.toInt().toFloat())
    }

    /**
     * Convert to the given unit
     */
    fun convertTo(distanceUnit: DistanceUnit): DistanceEntity {
        // Returns a new instance in the target unit and leaves this one unchanged.
        return DistanceEntity(
            unit.convertTo(distanceUnit).a(value),
            distanceUnit
        )
    }
}
