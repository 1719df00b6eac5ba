/*
 * Stateless body constructed in the init block of ComposableSingletonsAnimatedViewStateContentKt;
 * its String is never read.
 */
package io.moj.mobile.android.fleet.base.view.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2

internal object AnimatedViewStateContent3 : Function3<String, Composer, Int, Unit> {
    override fun invoke(it: String, composer: Composer, changed: Int) {
        // For example, 0x30 masks to 0x10 and reaches composer.t(), while 0x11 masks to 0x11 and
        // goes to else.
        if (changed and 0x51 == 0x10 && composer.t()) {
            composer.x()
        } else {
            c_2.a
        }
    }
}
