package io.moj.mobile.android.fleet.feature.elmetra.data.model

import X8.b_2

internal enum class TireIssueTypeModel(val type: String) {
    @b_2("None")
    NONE(type = "None"),

    /**
     * The b_2 value "Low tread" differs from type "LowTread"; keep them separate when renaming
     * either.
     */
    @b_2("Low tread")
    LOW_THREAD(type = "LowTread"),

    @b_2("Bald")
    BALD("Bald"),

    @b_2("Crack")
    CRACK("Crack"),

    @b_2("Nail")
    NAIL("Nail"),

    @b_2("Marginal")
    MARGINAL("Marginal")
}
