/*
 * Describes a rectangular region of an image; ClickEffect attaches a callback to run when that
 * region is touched.
 */
package io.moj.mobile.android.fleet.feature.elmetra.ui.view.image

import android.graphics.Rect

sealed class AreaEffect(private val rect: Rect) {
    class ClickEffect(private val rect: Rect, val effect: () -> Unit) : AreaEffect(rect) {
        override fun getRect(): Rect = rect
    }

    open fun getRect(): Rect = rect
}
