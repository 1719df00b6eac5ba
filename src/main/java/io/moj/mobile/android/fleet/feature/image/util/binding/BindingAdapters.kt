/*
 * Data binding adapter that fills an ImageView from an ImageVO, plus a Picasso extension that
 * turns the same ImageVO into a load request without binding it. Urls and files load through a
 * Picasso instance taken from Koin, with a placeholder shown until loading ends, while resource
 * ids are set directly.
 */
package io.moj.mobile.android.fleet.feature.image.util.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.image.R
import java.io.File
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@BindingAdapter("imageVO")
fun setImageVO(view: ImageView, vo: ImageVO?) {
    // A null value leaves the view's current image untouched.
    if (vo == null) return

    when (vo) {
        is ImageVO.Url -> {
            // Picasso is resolved lazily from the global Koin context
            val picasso = object : KoinComponent {
                val picasso: Picasso by inject()
            }.picasso
            picasso.load(vo.url).apply {
                placeholder(R.drawable.ic_bt_no_image)
            }.into(view, null)
        }
        is ImageVO.Resource -> {
            // 0 is never a valid Android resource id, so such a value leaves the view unchanged.
            if (vo.resourceId != 0) {
                view.setImageResource(vo.resourceId)
            }
        }
        is ImageVO.File -> {
            val picasso = object : KoinComponent {
                val picasso: Picasso by inject()
            }.picasso
            picasso.load(File(vo.path)).apply {
                placeholder(R.drawable.ic_bt_no_image)
            }.into(view, null)
        }
    }
}

fun Picasso.createRequest(imageVO: ImageVO): RequestCreator? = when (imageVO) {
    is ImageVO.Url -> load(imageVO.url)
    is ImageVO.Resource -> {
        // Id 0 yields null, so callers must handle a missing request.
        if (imageVO.resourceId != 0) {
            load(imageVO.resourceId)
        } else {
            null
        }
    }
    is ImageVO.File -> load(File(imageVO.path))
}
