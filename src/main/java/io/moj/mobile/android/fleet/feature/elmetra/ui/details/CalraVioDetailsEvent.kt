/*
 * Sealed detail-screen events: two stateless singleton signals, plus one carrying an adjusted tire
 * issue.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.details

import tire.adjust.AdjustedTireIssue

sealed class CalraVioDetailsEvent {
    object ItemDeleted : CalraVioDetailsEvent()
    object ConfirmDelete : CalraVioDetailsEvent()
    class AdjustedIssue(val adjustedTireIssue: AdjustedTireIssue) : CalraVioDetailsEvent()
}
