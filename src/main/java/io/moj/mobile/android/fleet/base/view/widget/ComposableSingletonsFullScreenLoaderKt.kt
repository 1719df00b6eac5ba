/*
 * Holds a single shared ComposableLambdaImpl around FullScreenLoaderLambda1, built once when the
 * object initialises.
 */
package io.moj.mobile.android.fleet.base.view.widget

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsFullScreenLoaderKt {
    @JvmField
    val lambda1 = ComposableLambdaImpl(308432184, false, FullScreenLoaderLambda1)
}
