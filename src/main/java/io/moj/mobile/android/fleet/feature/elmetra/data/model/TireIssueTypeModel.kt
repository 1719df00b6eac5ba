package io.moj.mobile.android.fleet.feature.elmetra.data.model

import com.google.gson.annotations.SerializedName
enum class TireIssueTypeModel(val type: String) {
    @SerializedName("None")
    NONE(type = "None"),

    /**
     * The SerializedName value "Low tread" differs from type "LowTread"; keep them separate when renaming
     * either.
     */
    @SerializedName("Low tread")
    LOW_THREAD(type = "LowTread"),

    @SerializedName("Bald")
    BALD("Bald"),

    @SerializedName("Crack")
    CRACK("Crack"),

    @SerializedName("Nail")
    NAIL("Nail"),

    @SerializedName("Marginal")
    MARGINAL("Marginal")
}
