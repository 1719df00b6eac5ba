package io.moj.mobile.android.fleet.base.view.widget

import U.f_2
import U.v_2

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import androidx.compose.ui.Modifier

import y6.C_2

fun FullScreenLoader(
    visible: Boolean,
    modifier: Modifier,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val restart = composer!!.p(-1835896560)
    var dirty = changed
    // visible occupies bits 0xE of dirty: 6 when defaults bit 1 is set, otherwise 4 if
    // restart.c(visible) is true, else 2.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xE) == 0) {
        dirty = changed or (if (restart.c(visible)) 4 else 2)
    }
    // modifier occupies bits 0x70: 48 when defaults bit 2 is set, otherwise 32 or 16 from
    // restart.J(modifier).
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restart.J(modifier)) 32 else 16)
    }
    var modifier2 = modifier
    // Example: visible 2 plus modifier 16 gives 18, so with restart.t() true the else branch runs.
    // Any other combination always composes.
    if ((dirty and 0x5B) != 18 || !restart.t()) {
        if ((defaults and 2) != 0) {
            // With defaults bit 2 set, the modifier argument is ignored and plain Modifier is
            // used.
            modifier2 = Modifier
        }
        c_2.a
        val easing = v_2.b
        // Enter and exit both use 500 with the same easing passed to f_2.d.
        val enter = EnterExitTransitionKt.c(f_2.d(
            500,
            0,
            easing,
            2
        ), 2)
        AnimatedVisibilityKt.e(
            visible, modifier2, enter, EnterExitTransitionKt.d(
                f_2.d(
                    500, 0, easing, 2
                ), 2
            ), null,
            ComposableSingletonsFullScreenLoaderKt.lambda1, restart,
            (dirty and 0xE) or 196608 or (dirty and 0x70), 16
        )
    } else {
        restart.x()
    }
    // modifier3 captures the modifier actually used. changed is forwarded with bit 1 set through
    // C_2.G.
    val endRestartGroup = restart.Z()
    if (endRestartGroup != null) {
        val modifier3 = modifier2
        endRestartGroup.d = { nextComposer: Composer?, _: Int ->
            FullScreenLoader(
                visible, modifier3, nextComposer,
                C_2.G(changed or 1), defaults
            )
        }
    }
}
