/*
 * Stateless two-argument body wrapped as lambda2.
 */
package io.moj.mobile.android.fleet.base.view.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2

internal object AnimatedViewStateContent2 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Matches only with bit 0x02 set and bits 0x01 and 0x08 clear; for example, changed = 0x06
        // masks to 0x02.
        if (changed and 0x0b == 0x02 && composer.t()) {
            composer.x()
        } else {
            c_2.a
        }
    }
}
