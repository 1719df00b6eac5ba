/*
 * Pairs a TireIssue with a position and size, each defaulting to zero.
 */
package tire.adjust

import io.moj.mobile.android.fleet.feature.elmetra.ui.model.TireIssue

data class AdjustedTireIssue(
    val issue: TireIssue,
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
)
