package io.moj.mobile.android.fleet.feature.alerts.ui.view.widget

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import app.lifecycle2.PicassoTargetHandle
import mapper.AlertDetailsArgsMapper
import imagetransform.TransformationAdapter
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.image.util.picasso.circleTransformation
import org.koin.core.context.GlobalContext

/**
 * Delivers the image through onImage instead of drawing it; Resource sources are returned
 * synchronously during composition and never reach Picasso.
 */
@Composable
fun LoadMapImage(
    source: ImageVO,
    onImage: (Drawable) -> Unit
) {
    val picasso = remember { GlobalContext.get().get<Picasso>() }
    val context = LocalContext.current
    // A new Target is created on each recomposition, but the effect keyed on picasso and url keeps
    // the one from its run for the current source.
    val target = object : Target {
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
            // The bitmap is copied as immutable ARGB_8888 so the drawable does not share the
            // instance Picasso manages.
            onImage(
                BitmapDrawable(
                    context.resources,
                    bitmap?.copy(Bitmap.Config.ARGB_8888, false)
                )
            )
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            // The request sets no error drawable, so a failed load keeps the placeholder.
            errorDrawable?.let(onImage)
        }
    }
    val url = when (source) {
        is ImageVO.File -> source.path
        is ImageVO.Url -> source.url
        is ImageVO.Resource -> {
            // Local drawables are delivered directly without a Picasso request.
            val drawable = ContextCompat.getDrawable(context, source.resourceId)
            onImage(drawable!!)
            // Returns before the DisposableEffect, so no request or disposal handle is registered
            // for resources.
            return
        }
    }
    DisposableEffect(picasso, url) {
        AlertDetailsArgsMapper.load(picasso, url, false)
            .transform(TransformationAdapter(circleTransformation))
            .placeholder(R.drawable.placeholder)
            .into(target)
        // The returned handle is the effect's disposal result, tying the request to the effect's
        // lifetime.
        PicassoTargetHandle(picasso, target)
    }
}
