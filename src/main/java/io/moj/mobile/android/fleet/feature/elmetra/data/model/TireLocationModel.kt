/*
 * Maps each tire location to the string sent to the backend. Every constant's Gson SerializedName
 * matches its type, so JSON and request parameters carry the same text. The repositories call
 * fromEntity to turn a domain location into that text.
 */
package io.moj.mobile.android.fleet.feature.elmetra.data.model

import com.google.gson.annotations.SerializedName

import io.moj.mobile.android.fleet.feature.elmetra.domain.model.TireLocationEntity

enum class TireLocationModel(var type: String) {
    @SerializedName("LeftFront")
    LEFT_FRONT("LeftFront"),

    @SerializedName("LeftRearInner")
    LEFT_REAR_INNER("LeftRearInner"),

    @SerializedName("LeftRearOuter")
    LEFT_REAR_OUTER("LeftRearOuter"),

    @SerializedName("RightFront")
    RIGHT_FRONT("RightFront"),

    @SerializedName("RightRearInner")
    RIGHT_REAR_INNER("RightRearInner"),

    @SerializedName("RightRearOuter")
    RIGHT_REAR_OUTER("RightRearOuter");

    companion object {
        // Picks the constant whose type equals the entity's location; throws if none matches.
        fun fromEntity(entity: TireLocationEntity): TireLocationModel {
            // values() builds a fresh array on each call, and first scans the six constants in
            // declaration order; no match raises NoSuchElementException.
            return values().first { tireLocation -> tireLocation.type == entity.tireLocation }
        }
    }
}
