/*
 * Runs a fixed sequence of composer calls for the loader's content. It gets a value from BoxKt.c
 * for an alignment and checks the type of composer.v(). It then calls m(factory) or C(), depending
 * on l(). Next it writes that value and composer.A() through z0_2.a. Last, it passes only literals
 * and the composer to androidx.compose.material.e_2.a. The scope argument is never read.
 */
package io.moj.mobile.android.fleet.base.view.widget

import T.e_2
import T.k_2

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.h_2
import androidx.compose.ui.node.ComposeUiNode

import r0.h0_2
import r0.z0_2

import y6.C_2

// Box with a centered progress indicator, shown inside the loader's AnimatedVisibility.
internal object FullScreenLoaderLambda1 : Function3<e_2, Composer, Int, Unit> {
    override fun invoke(scope: e_2, composer: Composer, changed: Int) {
        c_2.a
        val alignment = D0.a_2.a_3.f
        composer.e(733328855)
        val modifier = Modifier
        val measurePolicy = BoxKt.c(alignment, false, composer)
        composer.e(-1323940314)
        val compositeKeyHash = composer.E()
        val localMap = composer.A()
        val factory = ComposeUiNode.Companion.b
        val content = h_2.a(modifier)
        // If composer.v() is not an r0.c_2, C_2.s() runs and a NullPointerException is thrown, so
        // nothing below executes.
        if (composer.v() !is r0.c_2) {
            C_2.s()
            throw NullPointerException()
        }
        composer.s()
        // l() is read again further down; its result here decides between m(factory) and C().
        if (composer.l()) {
            composer.m(factory)
        } else {
            composer.C()
        }
        z0_2.a(composer, measurePolicy, ComposeUiNode.Companion.e)
        z0_2.a(composer, localMap, ComposeUiNode.Companion.d)
        val setCompositeKeyHash = ComposeUiNode.Companion.f
        // k_2.x runs when l() is true or composer.f() differs from the hash read earlier from E();
        // equal hashes with l() false skip it.
        if (composer.l() || composer.f() != compositeKeyHash) {
            k_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        g0.e_2.y(0, content, h0_2.a(composer), composer, 2058660585)
        d_2.a
        // Only literals and the composer are passed, so the output does not depend on scope or
        // changed.
        androidx.compose.material.e_2.a(0.0f, 0, 0, 31, 0L, 0L, composer, null)
        g0.e_2.z(composer)
    }
}
