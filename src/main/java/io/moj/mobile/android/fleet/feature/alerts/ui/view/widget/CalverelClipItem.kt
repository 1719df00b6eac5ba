/*
 * Shows a video clip in a full-width, 208dp-tall picture-in-picture player view. The view is
 * hosted through AndroidView and attached to the shared VideoPlayerController when it is created.
 * On every update, the controller receives source and target stream URLs, each null unless that
 * side's status is Transferred. The host's lifecycle events are forwarded to the controller
 * through OnLifecycleEvent, which registers a lifecycle observer for as long as the composable
 * stays in the composition.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.widget

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import fleet.model.FleetScreenState
import io.moj.mobile.android.fleet.base.view.widget.player.PictureInPicturePlayerView
import player.VideoPlayerController

@SuppressLint("UnsafeOptInUsageError")
@Composable
fun CalverelClipItem(
    item: FleetScreenState.VideoTransfer,
    playerController: VideoPlayerController,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        // Each of the six standard events goes to the matching controller method, and anything
        // else, such as ON_ANY, is ignored. Adding an observer replays events up to the owner's
        // current state, so a resumed owner will deliver ON_CREATE, ON_START and ON_RESUME right
        // away.
        OnLifecycleEvent { owner, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    playerController.onCreate(owner)
                }

                Lifecycle.Event.ON_PAUSE -> {
                    playerController.onPause(owner)
                }

                Lifecycle.Event.ON_RESUME -> {
                    playerController.onResume(owner)
                }

                Lifecycle.Event.ON_START -> {
                    playerController.onStart(owner)
                }

                Lifecycle.Event.ON_STOP -> {
                    playerController.onStop(owner)
                }

                Lifecycle.Event.ON_DESTROY -> {
                    playerController.onDestroy(owner)
                }

                else -> Unit
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(208.dp)
        ) {
            // The factory runs once to create the view, while the trailing update block runs on
            // first composition and on each recomposition, so the stream URLs are set again
            // whenever item changes.
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth(1f),
                factory = { ctx ->
                    PictureInPicturePlayerView(ctx).apply {
                        playerController.attachView(this)
                        // The small inset player is sized to 40% of the container's width and
                        // height.
                        smallPlayerHeightRatio = 0.4f
                        smallPlayerWidthRatio = 0.4f
                        with(binding.smallPlayerView.layoutParams as ConstraintLayout.LayoutParams) {
                            width = (measuredWidth * smallPlayerWidthRatio).toInt()
                            height = (measuredHeight * smallPlayerHeightRatio).toInt()

                            binding.smallPlayerView.layoutParams = this
                        }

                    }
                }
            ) { view ->
                playerController.setStreamUrls(
                    (item.sourceStatus as? FleetScreenState.VideoTransfer.VideoStatus.Transferred)?.url,
                    (item.targetStatus as? FleetScreenState.VideoTransfer.VideoStatus.Transferred)?.url
                )
            }
        }

    }
}

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // rememberUpdatedState lets the single registered observer always call the newest callback
    // without re-registering on every recomposition.
    val currentOnEvent by rememberUpdatedState(newValue = onEvent)
    // DisposableEffect below is keyed on the owner, so the observer moves to the new lifecycle
    // whenever the owner changes.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // If `lifecycleOwner` changes, dispose and reset the effect
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        // Create an observer that triggers our remembered callback
        val observer = LifecycleEventObserver { owner, event ->
            currentOnEvent(owner, event)
        }
        // Add the observer to the lifecycle
        lifecycle.addObserver(observer)
        // When the effect leaves the Composition, remove the observer
        onDispose {
            // Removing the observer on dispose stops events from reaching the controller after the
            // item leaves the composition, and keeps the lifecycle from holding the callback.
            lifecycle.removeObserver(observer)

        }
    }
}
