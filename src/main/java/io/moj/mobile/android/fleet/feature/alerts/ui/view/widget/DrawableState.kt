/*
 * Models a drawable load as either nothing yet or a loaded Drawable.
 */
package io.moj.mobile.android.fleet.feature.alerts.ui.view.widget

import android.graphics.drawable.Drawable

sealed class DrawableState {
    object Empty : DrawableState()
    data class Success(val bitmapDrawable: Drawable) : DrawableState()
}
