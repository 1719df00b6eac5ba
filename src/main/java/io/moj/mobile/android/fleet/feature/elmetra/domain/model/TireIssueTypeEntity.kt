package io.moj.mobile.android.fleet.feature.elmetra.domain.model

/**
 * Kind of wear found on a tire; [type] matches the API's issue type.
 */
enum class TireIssueTypeEntity(val type: String) {
    NONE("None"),
    LOW_THREAD("LowTread"),
    BALD("Bald"),
    CRACK("Crack"),
    NAIL("Nail"),
    MARGINAL("Marginal"),
}
