/*
 * Stages of an image load: idle, loading, success carrying the drawable, or error carrying its
 * exception.
 */
package app.map.feature

import android.graphics.drawable.BitmapDrawable

sealed class LoadableImageState {
    object IdleState : LoadableImageState()
    object LoadingState : LoadableImageState()
    data class Success(val bitmapDrawable: BitmapDrawable) : LoadableImageState()
    data class Error(val exception: Exception) : LoadableImageState()
}
