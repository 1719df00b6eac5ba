package markerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import io.moj.mobile.android.fleet.R

/**
 * The views of a marker status layout (marker_state*): the whole marker, the tinted status
 * wrapper and its icon, with the dimensions the marker is drawn at.
 */
class MarkerLayout(
    @LayoutRes layoutRes: Int,
    val context: Context,
    /** Height the marker is measured at. */
    @DimenRes val markerAlignGroup: Int,
    /** Width the marker is measured at. */
    @DimenRes val markerGroup: Int,
) {
    val markerWrapper: View = LayoutInflater.from(context).inflate(layoutRes, null)
    val statusWrapper: ViewGroup = markerWrapper.requireViewById(R.id.statusWrapper)
    val icon: ImageView = markerWrapper.requireViewById(R.id.icon)
}
