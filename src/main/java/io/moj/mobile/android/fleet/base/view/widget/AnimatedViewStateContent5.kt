/*
 * Stateless body taking an Any? that is never read, constructed in the singletons' init block.
 */
package io.moj.mobile.android.fleet.base.view.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2

internal object AnimatedViewStateContent5 : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(it: Any?, composer: Composer, changed: Int) {
        // For example, 0x50 masks to 0x50, so the else branch runs without consulting
        // composer.t().
        if (changed and 0x51 == 0x10 && composer.t()) {
            composer.x()
        } else {
            c_2.a
        }
    }
}
