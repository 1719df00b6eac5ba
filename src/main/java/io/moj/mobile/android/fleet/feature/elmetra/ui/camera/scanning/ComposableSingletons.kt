/*
 * Holds the composable lambdas for the scanning card. cardContent lays out a column node by hand,
 * then adds a looping Lottie animation, a hint text and a spacer. CardScanningPhoto passes
 * cardScanningPhotoLambda, which wraps cardContent, as the card's content. The preview lambda
 * draws the whole CardScanningPhoto. Both lambdas use the same guard before drawing anything.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera.scanning

import T.k_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.a_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.h_2
import androidx.compose.ui.node.ComposeUiNode
import ch.r_2
import com.airbnb.lottie.compose.LottieAnimationKt
import j0.B_2
import kotlin.jvm.internal.Lambda
import oh.p_2
import r0.h0_2
import r0.z0_2
import y6.C_2
import z6.u5_2

object `ComposableSingletons$CardScanningPhotoKt` {

    // Card content: a column with the scanning animation, a hint text and a bottom spacer
    private val cardContent = object : Lambda<r_2>(2), p_2<a_2, Int, r_2> {
        override fun invoke(composer: a_2, changed: Int): r_2 {
            // The mask keeps bits 0, 1 and 3. With changed 2, 2 and 11 gives 2, so drawing is
            // skipped if t() is also true. With changed 3 the result is 3, so the content is
            // always drawn.
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.x()
            } else {
                val horizontalAlignment = D0.a_2.a_3.o
                val modifierCompanion = androidx.compose.ui.b_2.a
                val columnModifier = l_2.m(modifierCompanion, 264)
                composer.e(-483455358)
                // The column's measure policy combines c_2.d with the horizontal alignment chosen
                // above.
                val measurePolicy = e_2.a(androidx.compose.foundation.layout.c_2.d, horizontalAlignment, composer)
                composer.e(-1323940314)
                val compositeKeyHash = composer.E()
                val localMap = composer.A()
                val constructor = ComposeUiNode.Companion.b
                val skippableUpdate = h_2.a(columnModifier)
                // Nothing is emitted unless v() returns an r0.c_2. Otherwise C_2.s() runs and a
                // NullPointerException is thrown.
                if (composer.v() !is r0.c_2<*>) {
                    C_2.s()
                    throw NullPointerException()
                }
                composer.s()
                // The node constructor is passed only on the l() branch. The other branch calls
                // C() instead.
                if (composer.l()) {
                    composer.m(constructor)
                } else {
                    composer.C()
                }
                z0_2.a(composer, measurePolicy, ComposeUiNode.Companion.e)
                z0_2.a(composer, localMap, ComposeUiNode.Companion.d)
                val setCompositeKeyHash = ComposeUiNode.Companion.f
                // The key hash is written when l() is true or when f() differs from the hash read
                // at the start.
                if (composer.l() || composer.f() != compositeKeyHash) {
                    k_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                g0.e_2.y(0, skippableUpdate, h0_2.a(composer), composer, 2058660585)
                // The composition comes from the state's value and is cast to p5.h_2, so a value
                // of another type throws here.
                val composition = com.airbnb.lottie.compose.b_2.c(com.airbnb.lottie.compose.a_2.e_2.a(), composer)
                    .value as p5.h_2
                val animationModifier = l_2.d(modifierCompanion, 116)
                // Animation loops indefinitely
                LottieAnimationKt.a(
                    composition, animationModifier, false, false, null, 0.0f, Int.MAX_VALUE, false, false, false,
                    null, false, false, null, null, W0.c_2.a_2.c, false, false, null, false, null, composer,
                    1572920, 196608, 0, 2064316
                )
                // Text, style and colour are all read through composer, so they are fetched again
                // on each run of this lambda.
                val text = u5_2.l0(2132018695, composer)
                val style = B_2.c(composer).j
                val color = B_2.a(composer).e()
                TextKt.b(
                    text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 0, 0, 65530
                )
                i_2.a(l_2.d(modifierCompanion, 36), composer)
                // These four closing calls run only after every child (animation, text and spacer)
                // has been emitted.
                composer.H()
                composer.I()
                composer.H()
                composer.H()
            }
            return r_2.a
        }
    }

    private val cardScanningPhotoPreview = object : Lambda<r_2>(2), p_2<a_2, Int, r_2> {
        override fun invoke(composer: a_2, changed: Int): r_2 {
            if ((changed and 0xb) == 2 && composer.t()) {
                composer.x()
            } else {
                // Passing 0 lets CardScanningPhoto take its skip path when t() is true.
                CardScanningPhoto(composer, 0)
            }
            return r_2.a
        }
    }

    @JvmField
    val cardScanningPhotoLambda: ComposableLambdaImpl = ComposableLambdaImpl(1588323664, false, cardContent)

    init {
        // This wrapper for the preview lambda is built here but not kept in a field.
        ComposableLambdaImpl(-81874608, false, cardScanningPhotoPreview)
    }
}
