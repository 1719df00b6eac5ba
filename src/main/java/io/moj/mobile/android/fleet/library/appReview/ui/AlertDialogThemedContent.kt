/*
 * Composable function object that draws AppReviewDialog with the three callbacks it was built
 * with; AlertDialogContent passes it to ForceAppTheme as the themed content.
 */
package io.moj.mobile.android.fleet.library.appReview.ui

import androidx.compose.runtime.Composable

internal class AlertDialogThemedContent(
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val onThirdClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppReviewDialog(
            onFirstClick = onFirstClick,
            onSecondClick = onSecondClick,
            onThirdClick = onThirdClick,
        )
    }
}
