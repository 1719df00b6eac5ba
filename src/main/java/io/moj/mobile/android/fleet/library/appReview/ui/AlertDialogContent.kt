/*
 * Wraps the three-button review dialog in ForceAppTheme and exposes it as a plain composable
 * lambda, forwarding each click callback unchanged to AlertDialogThemedContent.
 */
package io.moj.mobile.android.fleet.library.appReview.ui

import androidx.compose.runtime.Composable

import io.moj.mobile.android.fleet.base.theme.ForceAppTheme

internal class AlertDialogContent(
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val onThirdClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ForceAppTheme(
            content = AlertDialogThemedContent(
                onFirstClick = onFirstClick,
                onSecondClick = onSecondClick,
                onThirdClick = onThirdClick,
            )
        )
    }
}
