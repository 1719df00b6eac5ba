package util

import alerts.items.ErrorItemModel
import android.content.Context
import android.graphics.Point
import app.helpers.ErrorMessages
import android.graphics.Rect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.vehicle.VehicleStatus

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

    /** The status line of a vehicle: its status with one argument (the speed, or how long ago). */
    fun statusResourceId(vehicleStatus: VehicleStatus): Int = when (vehicleStatus) {
        is VehicleStatus.Enroute -> R.string.vehicle_status_info_enroute
        is VehicleStatus.Idling -> R.string.vehicle_status_info_idling
        is VehicleStatus.Parked -> R.string.vehicle_status_info_parked
        is VehicleStatus.Offline -> R.string.vehicle_status_info_offline
        is VehicleStatus.Unplugged -> R.string.vehicle_status_info_unplugged
        is VehicleStatus.Syncing -> R.string.empty_label
    }
}
