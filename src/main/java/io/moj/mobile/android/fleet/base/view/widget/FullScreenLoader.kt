/*
 * Compose loader whose visibility follows the visible flag, fading a centred
 * CircularProgressIndicator in and out.
 */
package io.moj.mobile.android.fleet.base.view.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A centred progress indicator that fades in and out over 500 ms with the same easing.
 */
@Composable
fun FullScreenLoader(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    val easing = LinearOutSlowInEasing
    // tween's second argument is the delay, so 0 makes each fade start as soon as visible changes.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(500, 0, easing)),
        exit = fadeOut(animationSpec = tween(500, 0, easing))
    ) {
        // The Box gets no modifier, so the caller's modifier sizes the AnimatedVisibility around
        // it instead.
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
