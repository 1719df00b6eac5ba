/*
 * Gives each measuring system its speed, distance and fuel-efficiency units from the SDK, plus the
 * string resource ids that label them, and finds a system by its lowercase key. Each constant
 * overrides every abstract property, so callers read units off the chosen value instead of
 * branching on it. Gson uses the capitalised serialized names, while fromKey matches the lowercase
 * key.
 */
package io.moj.mobile.android.fleet.base.util.data

import com.google.gson.annotations.SerializedName
import androidx.annotation.StringRes
import io.moj.java.sdk.model.enums.DistanceUnit
import io.moj.java.sdk.model.enums.FuelEfficiencyUnit
import io.moj.java.sdk.model.enums.SpeedUnit

enum class MeasuringSystemType(
    val key: String,
) {
    /**
     * Gson reads and writes "Metric" for this constant, but its key is "metric", so a serialized
     * name passed to fromKey does not match.
     */
    @SerializedName("Metric")
    METRIC(
        key = "metric",
    ) {
        override val speedUnit: SpeedUnit = SpeedUnit.KILOMETERS_PER_HOUR
        override val longDistanceUnit: DistanceUnit = DistanceUnit.KILOMETERS
        override val shortDistanceUnit: DistanceUnit = DistanceUnit.METERS
        override val fuelEfficiencyUnit: FuelEfficiencyUnit = FuelEfficiencyUnit.KMPL
        // Resource ids are written as raw integers; the @get:StringRes annotations on the abstract
        // getters mark them as string resources.
        override val speedStringRes: Int = 2132018225
        override val longDistanceStringRes: Int = 2132018227
        override val shortDistanceStringRes: Int = 2132018407
        override val longDistanceFullStringRes: Int =
            2132018224
        override val fuelEfficiencyStringRes: Int = 2132018226
    },

    @SerializedName("Imperial")
    IMPERIAL(
        key = "imperial",
    ) {
        override val speedUnit: SpeedUnit = SpeedUnit.MILES_PER_HOUR
        override val longDistanceUnit: DistanceUnit = DistanceUnit.MILES
        override val shortDistanceUnit: DistanceUnit = DistanceUnit.FEET
        override val fuelEfficiencyUnit: FuelEfficiencyUnit = FuelEfficiencyUnit.MPG
        override val speedStringRes: Int = 2132018412
        override val longDistanceStringRes: Int = 2132018413
        override val shortDistanceStringRes: Int = 2132017725
        override val longDistanceFullStringRes: Int =
            2132018408
        override val fuelEfficiencyStringRes: Int =
            2132018411
    }
    ;

    abstract val speedUnit: SpeedUnit
    abstract val longDistanceUnit: DistanceUnit
    abstract val shortDistanceUnit: DistanceUnit
    abstract val fuelEfficiencyUnit: FuelEfficiencyUnit

    @get:StringRes
    abstract val speedStringRes: Int

    @get:StringRes
    abstract val longDistanceStringRes: Int

    @get:StringRes
    abstract val shortDistanceStringRes: Int

    @get:StringRes
    abstract val longDistanceFullStringRes: Int

    @get:StringRes
    abstract val fuelEfficiencyStringRes: Int

    companion object {
        /**
         * These strings hold the same text as the constants' keys.
         */
        const val METRIC_SYSTEM = "metric"
        const val IMPERIAL_SYSTEM = "imperial"

        /**
         * Compares keys exactly and case-sensitively, so "imperial" gives IMPERIAL, while
         * "Imperial", null or an unknown key gives null.
         */
        fun fromKey(key: String?) = values().firstOrNull {
            it.key == key
        }
    }
}
