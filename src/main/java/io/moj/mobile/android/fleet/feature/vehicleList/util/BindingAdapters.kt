/*
 * Binding helpers that show an ImageVO in an ImageView. Remote URLs and local files are loaded
 * through a Picasso instance taken from Koin, while resource ids are set on the view directly. A
 * null ImageVO leaves the view unchanged.
 */
package io.moj.mobile.android.fleet.feature.vehicleList.util

import image.transform.CircleTransformation
import mapper.AlertDetailsArgsMapper.load as loadVehicleImage
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.vehicleList.R
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Only this function is registered as a data binding adapter, under the "imageCircle" attribute.
 * URL images are cropped to a circle and show an error drawable if loading fails.
 */
@BindingAdapter(value = ["imageCircle"])
fun setImageCircle(view: ImageView, imageVO: ImageVO?) {
    imageVO ?: return
    when (imageVO) {
        is ImageVO.Url -> {
            // Picasso is resolved from Koin each time an image is loaded
            val picasso = object : KoinComponent {
                val picasso: Picasso by inject()
            }.picasso
            picasso.load(imageVO.url)
                .transform(CircleTransformation())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder_vehicle)
                .error(R.drawable.ic_vehicle_thumbnail_placeholder).into(view)
        }
        is ImageVO.Resource -> view.setImageResource(imageVO.resourceId)
        is ImageVO.File -> {
            // File images get a placeholder but no fit, crop, circle transform or error drawable.
            val picasso = object : KoinComponent {
                val picasso: Picasso by inject()
            }.picasso
            picasso
                .load(File(imageVO.path))
                .placeholder(R.drawable.ic_placeholder_vehicle)
                .into(view)
        }
    }
}

fun setImageUrlWithoutFuelWatermark(view: ImageView, imageVO: ImageVO?) {
    imageVO ?: return
    when (imageVO) {
        is ImageVO.Url -> {
            val picasso = object : KoinComponent {
                val picasso: Picasso by inject()
            }.picasso
            // The URL goes through the imported load helper with false as its third argument. The
            // image is then fitted inside the view without cropping.
            loadVehicleImage(picasso, imageVO.url, false)
                .fit()
                .centerInside()
                .placeholder(R.drawable.ic_placeholder_vehicle)
                .error(R.drawable.vehicle_image_error).into(view)
        }
        is ImageVO.Resource -> view.setImageResource(imageVO.resourceId)
        is ImageVO.File -> {
            val picasso = object : KoinComponent {
                val picasso: Picasso by inject()
            }.picasso
            picasso
                .load(File(imageVO.path))
                .placeholder(R.drawable.ic_placeholder_vehicle)
                .into(view)
        }
    }
}
