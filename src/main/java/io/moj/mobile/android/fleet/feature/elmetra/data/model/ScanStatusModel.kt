package io.moj.mobile.android.fleet.feature.elmetra.data.model

import X8.b_2

internal enum class ScanStatusModel(val type: String) {
    @b_2("WearFound")
    WEAR_FOUND("WearFound"),

    @b_2("FileMissing")
    FILE_MISSING("FileMissing"),

    @b_2("EmptyFile")
    EMPTY_FILE("EmptyFile"),

    @b_2("NotATire")
    NOT_A_TIRE("NotATire"),

    @b_2("NoWear")
    NO_WEAR("NoWear"),

    /**
     * NONE has no b_2 annotation, unlike every other constant, so it is the only one without that
     * mapping.
     */
    NONE("None");

    companion object
}
