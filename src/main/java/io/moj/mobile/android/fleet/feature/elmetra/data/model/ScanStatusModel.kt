package io.moj.mobile.android.fleet.feature.elmetra.data.model

import com.google.gson.annotations.SerializedName
enum class ScanStatusModel(val type: String) {
    @SerializedName("WearFound")
    WEAR_FOUND("WearFound"),

    @SerializedName("FileMissing")
    FILE_MISSING("FileMissing"),

    @SerializedName("EmptyFile")
    EMPTY_FILE("EmptyFile"),

    @SerializedName("NotATire")
    NOT_A_TIRE("NotATire"),

    @SerializedName("NoWear")
    NO_WEAR("NoWear"),

    /**
     * NONE has no SerializedName annotation, unlike every other constant, so it is the only one without that
     * mapping.
     */
    NONE("None");

    companion object
}
