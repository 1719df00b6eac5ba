/*
 * Builds a card with the shape from g_2.b(14) and a modifier from l_2.p then l_2.q, using
 * cardScanningPhotoLambda as its content, then attaches a lambda to the scope so the function can
 * run again.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.camera.scanning

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.a_2
import androidx.compose.ui.b_2
import ch.r_2
import f0.g_2
import kotlin.jvm.internal.Lambda
import oh.p_2
import y6.C_2

fun CardScanningPhoto(composer: a_2, changed: Int) {
    val restartComposer = composer.p(1245344851)
    // The card is built unless changed is 0 and t() returns true, in which case only x() runs.
    if (changed == 0 && restartComposer.t()) {
        restartComposer.x()
    } else {
        // Card with rounded corners hosting the scanning animation and hint text
        val shape = g_2.b(14)
        val modifier = l_2.q(l_2.p(b_2.a, null, 3))
        j0.f_2.a(
            modifier,
            shape,
            0L,
            null,
            0.0f,
            `ComposableSingletons$CardScanningPhotoKt`.cardScanningPhotoLambda,
            restartComposer,
            1572870,
            60
        )
    }
    val scope = restartComposer.Z()
    // Z() can return null, and then no re-run lambda is attached.
    if (scope != null) {
        // Re-runs this composable when its scope is invalidated
        scope.d = object : Lambda<r_2>(2), p_2<a_2, Int, r_2> {
            override fun invoke(scopeComposer: a_2, changedFlags: Int): r_2 {
                // changed or 1 sets bit 0, so 0 becomes 1 and 4 becomes 5. The incoming
                // changedFlags is ignored.
                CardScanningPhoto(scopeComposer, C_2.G(changed or 1))
                return r_2.a
            }
        }
    }
}
