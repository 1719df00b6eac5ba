package util

import alerts.items.ErrorItemModel
import android.content.Context
import android.graphics.Point
import app.helpers.ErrorMessages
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

    /** A list row for a failed load: the error's message, with a retry button. */
    fun toErrorItem(error: Throwable, context: Context): ErrorItemModel =
        ErrorItemModel(text = ErrorMessages.getErrorTitleAndMessage(context, error).second, showRetry = true)
}
