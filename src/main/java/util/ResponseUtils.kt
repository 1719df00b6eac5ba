package util

import android.graphics.Point
import android.graphics.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Helpers shared by fragments and view models. The three scope names are the same lookup.
 */
object ResponseUtils {

    /** The view model's own scope, cancelled when the view model is cleared. */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun getNavActionEvent(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** A square tap area around [point]; both are in percent of the image's size. */
    @JvmStatic
    fun toRect(point: Point): Rect = Rect(point.x - TOUCH_HALF, point.y - TOUCH_HALF, point.x + TOUCH_HALF, point.y + TOUCH_HALF)

    private const val TOUCH_HALF = 5
}
