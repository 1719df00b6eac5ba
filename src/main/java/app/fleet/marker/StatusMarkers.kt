package app.fleet.marker

import io.moj.mobile.android.fleet.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

object StatusMarkers {

  /**
   * Picks the marker bitmap for a status. Stopped and Offline get a titled marker; the other
   * statuses render the status view directly. Moving turns its heading into 360 - rotation, so 90
   * becomes 270. The when is exhaustive, so a new status needs a branch here.
   */
  fun createStatusBitmap(
    vehicleStatus: VehicleMarkerStatus,
    drawable: Drawable?,
    context: Context,
    widthRes: Int,
    heightRes: Int
  ): Bitmap =
    when (vehicleStatus) {
      // Stopped is red and Offline yellow; both pass the drawable through to the inner status
      // view.
      VehicleMarkerStatus.Stopped -> MarkerBitmapFactory.createLabeledMarker(
        R.string.stopped_status,
        R.color.red,
        widthRes,
        heightRes,
        context,
        drawable
      )
      VehicleMarkerStatus.Offline -> MarkerBitmapFactory.createLabeledMarker(
        R.string.offline_status,
        R.color.yellow,
        widthRes,
        heightRes,
        context,
        drawable
      )
      is VehicleMarkerStatus.Parked -> MarkerBitmapFactory.renderMarkerView(
        context,
        drawable,
        color = vehicleStatus.color,
        widthRes = widthRes,
        heightRes = heightRes
      )
      is VehicleMarkerStatus.Moving -> MarkerBitmapFactory.renderMarkerView(
        context,
        drawable,
        color = R.color.green,
        iconRes = R.drawable.arrow_up,
        backgroundColorRes = R.color.map_marker_background,
        layoutRes = R.layout.marker_state,
        rotation = 360 - vehicleStatus.rotation,
        widthRes = widthRes,
        heightRes = heightRes
      )
      is VehicleMarkerStatus.Idling -> MarkerBitmapFactory.renderMarkerView(
        context,
        drawable,
        color = R.color.green,
        iconRes = R.drawable.signal_circle,
        backgroundColorRes = R.color.map_marker_background,
        layoutRes = R.layout.marker_state_horizontal,
        widthRes = widthRes,
        heightRes = heightRes
      )
    }
}
