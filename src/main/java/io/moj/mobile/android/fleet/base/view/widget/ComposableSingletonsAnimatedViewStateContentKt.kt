/*
 * Holds ComposableLambdaImpl wrappers around the AnimatedViewStateContent bodies. Each wrapper is
 * built once when the object initialises, from a fixed integer, the flag false and one body
 * object. The stored ones are @JvmField, so every caller reads the same static instance.
 */
package io.moj.mobile.android.fleet.base.view.widget

import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableSingletonsAnimatedViewStateContentKt {
    @JvmField
    val lambda1 = ComposableLambdaImpl(-695508509, false, AnimatedViewStateContent1)

    @JvmField
    val lambda2 = ComposableLambdaImpl(-1199858471, false, AnimatedViewStateContent2)

    /**
     * Property initialisers and this block run in declaration order: lambda1 and lambda2 are built
     * before it, and lambda6 to lambda8 after it.
     */
    init {
        // These lambdas are created at class initialization but never stored.
        ComposableLambdaImpl(-1005577053, false, AnimatedViewStateContent3)
        ComposableLambdaImpl(-1933603236, false, AnimatedViewStateContent4)
        ComposableLambdaImpl(1874584031, false, AnimatedViewStateContent5)
    }

    @JvmField
    val lambda6 = ComposableLambdaImpl(-1415396614, false, AnimatedViewStateContent6)

    @JvmField
    val lambda7 = ComposableLambdaImpl(-441049905, false, AnimatedViewStateContent7)

    @JvmField
    val lambda8 = ComposableLambdaImpl(225892811, false, AnimatedViewStateContent8)
}
