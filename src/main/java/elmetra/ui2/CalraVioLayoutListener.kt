/*
 * Waits until the view has been measured at a non-zero size, then asks the fragment's view model
 * to load the tire image at the width and height of the tireImage binding and with a radius taken
 * from a dimension resource.
 */
package elmetra.ui2

import android.view.View
import android.view.ViewTreeObserver
import io.moj.mobile.android.fleet.feature.elmetra.ui.details.CalraVioDetailsFragment
import io.moj.mobile.android.fleet.feature.elmetra.ui.view.image.ClickableAreaImageView

class CalraVioLayoutListener(
    val view: View,
    val fragment: CalraVioDetailsFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // The listener removes itself before doing the work, so the image load is requested at
            // most once per registration.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The cast throws if the observed view is not a ClickableAreaImageView.
            val targetImageView = view as ClickableAreaImageView
            val imageUrl = fragment.args.calraVio.image
            // get the height and width of view
            val imageWidth = fragment.binding.tireImage.width
            val imageHeight = fragment.binding.tireImage.height
            val defaultRadius = targetImageView.resources.getDimension(2131166161)
            fragment.viewModel.onScreenLayoutLoadImage(imageUrl, imageWidth, imageHeight, defaultRadius)
        }
    }
}
