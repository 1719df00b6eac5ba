/*
 * Renders a screen's view state inside a centered Box, fading error, loading or success content in
 * and out with 500 ms tweens. The two composables differ only in the state type they read: Outcome
 * carries a message string, ResultWithError carries a typed error. Idle hides the animated content
 * and is the only state that passes true to FullScreenLoader.
 */
package io.moj.mobile.android.fleet.base.view.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.moj.mobile.android.fleet.base.R
import app.outcome.Outcome
import app.outcome.ResultWithError

/**
 * Callers must supply content for success; the error and loading defaults can be replaced, and a
 * null message reaches errorContent unchanged.
 */
@Composable
fun <T> AnimatedViewStateContent(
    viewState: Outcome<T?>,
    modifier: Modifier = Modifier,
    errorContent: @Composable (String?) -> Unit = { message ->
        SignedInErrorMessage(
            errorMessage = message,
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center)
        )
    },
    loadingContent: @Composable () -> Unit = {
        SignedInLoading()
    },
    content: @Composable (T?) -> Unit
) {

    Box(modifier, contentAlignment = Alignment.Center) {

        // Visibility stays true across Error, Loading and Success, so switching among them swaps
        // content without a fade.
        AnimatedVisibility(
            visible = viewState != Outcome.Idle,
            enter = fadeIn(animationSpec = tween(500, easing = LinearOutSlowInEasing)),
            exit = fadeOut(animationSpec = tween(500, easing = LinearOutSlowInEasing))
        ) {
            // Idle, or any other state, falls to else and draws nothing.
            when (viewState) {
                is Outcome.Error -> errorContent(viewState.message)
                Outcome.Loading -> loadingContent()
                is Outcome.Success -> content(viewState.result)
                else -> Unit
            }
        }

        // Later Box children draw on top, so the loader overlays the animated content.
        FullScreenLoader(viewState == Outcome.Idle)
    }
}

/**
 * The default errorContent handles only Boolean and String errors; any other E, including null,
 * draws nothing.
 */
@Composable
fun <T, E> AnimatedViewStateErrorContent(
    viewState: ResultWithError<T?, E?>,
    modifier: Modifier = Modifier,
    errorContent: @Composable (E?) -> Unit = { error ->
        when(error){
            is Boolean -> {
                // A Boolean error carries no text, so true and false both show the default error
                // string.
                SignedInErrorMessage(
                    errorMessage = stringResource(R.string.string_error_default),
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize(Alignment.Center)
                )
            }
            is String -> {
                SignedInErrorMessage(
                    errorMessage = error,
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize(Alignment.Center)
                )
            }
        }
    },
    loadingContent: @Composable () -> Unit = {
        SignedInLoading()
    },
    content: @Composable (T?) -> Unit = {}
) {

    Box(modifier, contentAlignment = Alignment.Center) {

        AnimatedVisibility(
            visible = viewState != ResultWithError.Idle,
            enter = fadeIn(animationSpec = tween(500, easing = LinearOutSlowInEasing)),
            exit = fadeOut(animationSpec = tween(500, easing = LinearOutSlowInEasing))
        ) {
            // Loading is matched with is here, so any Loading instance shows loadingContent.
            when (viewState) {
                is ResultWithError.Error -> errorContent(viewState.error)
                is ResultWithError.Loading -> loadingContent()
                is ResultWithError.Success -> content(viewState.result)
                else -> Unit
            }
        }

        FullScreenLoader(viewState == ResultWithError.Idle)
    }
}
