/*
 * Builds map marker bitmaps and a route polyline. composeLayers rasterizes a first RotatedDrawable
 * and paints later layers over a copy of it; createMarkerIcon, createDefaultIcon and the polyline
 * end cap use it. renderMarkerView and createLabeledMarker inflate layouts, measure them at exact
 * sizes and draw them to bitmaps, with the labeled marker nesting a rendered status view.
 * drawableToBitmap sets any nonzero tint on the caller's drawable itself.
 */
package app.fleet.marker

import io.moj.mobile.android.fleet.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.applyCanvas
import com.google.android.material.color.MaterialColors
import androidx.core.content.ContextCompat
import app.ui.rotate.RotatedDrawable
import app.image.BitmapUtils
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import marker.MarkerIcon
import markerview.MarkerLayout
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt

object MarkerBitmapFactory {

  /**
   * Stacks the drawable as a second layer over the meeting background, then shrinks the bitmap
   * through BitmapUtils.shrinkBitmap unless fullSize is true.
   */
  fun createMarkerIcon(
    bearing: Int,
    context: Context,
    drawable: Drawable,
    fullSize: Boolean
  ): Bitmap {
    val background = RotatedDrawable(
      context.getDrawable(R.drawable.ic_map_meeting_icon)!!,
      bearing,
      0.5f,
      0.95f,
      1.0f
    )

    val iconDrawable = RotatedDrawable(
      drawable,
      0,
      0.5f,
      0.35f,
      0.55f
    )

    return composeLayers(background, iconDrawable)
      .let { if (fullSize) it else BitmapUtils.shrinkBitmap(it) }
  }

  /**
   * The first layer is rasterized with its tint and scale. Later layers are tinted by a nonzero
   * tint, centered at centerXRatio and centerYRatio fractions of the canvas, and sized so the
   * longer side equals scale times that canvas side. Throws on no layers.
   */
  fun composeLayers(vararg layers: RotatedDrawable): Bitmap {
    if (layers.isEmpty()) {
      throw IllegalArgumentException("Arguments cannot be empty")
    }

    val firstLayerBitmap =
      drawableToBitmap(layers[0].drawable, layers[0].tint, layers[0].scale)

    // Copied as mutable because Canvas needs a mutable bitmap and drawableToBitmap can return a
    // BitmapDrawable's own bitmap; a null config falls back to ARGB_8888.
    val resultBitmap = firstLayerBitmap.copy(firstLayerBitmap.config ?: Bitmap.Config.ARGB_8888, true)

    val canvas = Canvas(resultBitmap)

    // Only the first layer's drawable, tint and scale are read; with one layer the copy is
    // returned as is.
    if (layers.size > 1) {
      val restLayers = (1 until layers.size).map { layers[it] }

      val prepared = restLayers.map { layer ->
        val drawable = layer.drawable
        if (layer.tint != 0)
          drawable.setTint(layer.tint)

        // Requested center of the drawable inside the canvas
        val centerX = (canvas.width * layer.centerXRatio).toInt()
        val centerY = (canvas.height * layer.centerYRatio).toInt()
        val canvasWidth = canvas.width
        val canvasHeight = canvas.height

        // Scale drawable to the canvas while keeping its aspect ratio
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        // For example, a 40×20 drawable gives widthScale 1 and heightScale 0.5. On a 100×100
        // canvas with scale 0.55, maxSide is 55, halfWidth 27 and halfHeight 13.
        val widthScale =
          if (intrinsicWidth > intrinsicHeight) 1f else intrinsicWidth.toFloat() / intrinsicHeight
        val heightScale =
          if (intrinsicWidth >= intrinsicHeight) intrinsicHeight.toFloat() / intrinsicWidth else 1f
        // The longer drawable side is matched to a canvas side: landscape drawables use canvas
        // width, while portrait and square ones use canvas height.
        val maxSide = (if (widthScale > heightScale) canvasWidth else canvasHeight) * layer.scale

        val halfWidth = (widthScale * maxSide).toInt() / 2
        val halfHeight = (maxSide * heightScale).toInt() / 2

        // Keep the drawable inside the canvas
        val left = when {
          (centerX - halfWidth) < 0 -> halfWidth
          (centerX + halfWidth) > canvasWidth -> canvasWidth - halfWidth
          else -> centerX
        }
        // When a half extent would cross an edge, the center moves so the drawable touches that
        // edge: centerY 10 with halfHeight 13 becomes 13, giving a top bound of 0.
        val top =
          when {
            (centerY - halfHeight) < 0 -> halfHeight
            (centerY + halfHeight) > canvasHeight -> canvasHeight - halfHeight
            else -> centerY
          }

        // Bounds go on rotateDrawable, which is what gets drawn; apply returns it, so prepared
        // keeps layer order.
        layer.rotateDrawable.apply {
          setBounds(
            left - halfWidth,
            top - halfHeight,
            left + halfWidth,
            top + halfHeight
          )
        }
      }

      prepared.forEach {
        it.draw(canvas)
      }
    }
    return resultBitmap
  }

  /**
   * Places the optional drawable in an inflated ImageView that is added to the binding's
   * statusWrapper, tints the icon with color, and draws the whole markerWrapper to a bitmap.
   */
  fun renderMarkerView(
    context: Context,
    drawable: Drawable?,
    @ColorRes colorRes: Int? = null,
    @ColorRes color: Int,
    @DrawableRes iconRes: Int = R.drawable.signal,
    @ColorRes backgroundColorRes: Int = R.color.map_marker_background,
    @LayoutRes layoutRes: Int = R.layout.marker_state_vertical,
    rotation: Float = 0f,
    @DimenRes widthRes: Int = R.dimen.marker_width,
    @DimenRes heightRes: Int = R.dimen.marker_height
  ): Bitmap {
    // The bitmap_drawer root must be an ImageView or the cast throws; inflating afresh each call
    // keeps the view parentless for the later addView.
    val markerDrawerView = LayoutInflater.from(context).inflate(R.layout.bitmap_drawer, null)
    val drawableImage = markerDrawerView as ImageView

    if (drawable != null) {
      // A null colorRes gives tint 0, which drawableToBitmap treats as no tint.
      val drawableTint = colorRes?.let {
        ContextCompat.getColor(context, colorRes)
      } ?: 0

      drawableImage.setImageBitmap(
        drawableToBitmap(drawable, drawableTint, 1F)
      )
    }

    // Rotation is set on the view, so the image shows rotated when markerWrapper is drawn while
    // its bitmap stays unrotated.
    drawableImage.rotation = rotation

    val data = MarkerIcon(
      AppCompatResources.getDrawable(context, iconRes)!!,
      color,
      backgroundColorRes
    )

    val binding = MarkerLayout(
      layoutRes,
      context,
      heightRes,
      widthRes
    )

    with(binding) {
      val layoutContext = this.context

      val colorByColorInt =
        ContextCompat.getColor(
          layoutContext,
          data.iconColor
        )

      val iconBitmap =
        drawableToBitmap(
          data.drawable,
          colorByColorInt,
          1F
        )

      // The icon gets both a color filter and a bitmap already tinted with the same color.
      icon.apply {
        setColorFilter(colorByColorInt)
        setImageBitmap(iconBitmap)
      }

      statusWrapper.background.setTint(
        ContextCompat.getColor(layoutContext, data.backgroundColor)
      )

      statusWrapper.addView(drawableImage)

      // Draw marker view
      val measuredWidth: Int =
        View.MeasureSpec.makeMeasureSpec(
          layoutContext.resources.getDimension(markerGroup).roundToInt(),
          View.MeasureSpec.EXACTLY
        )
      val measuredHeight: Int =
        View.MeasureSpec.makeMeasureSpec(
          layoutContext.resources.getDimension(markerAlignGroup).roundToInt(),
          View.MeasureSpec.EXACTLY
        )

      // Both specs are EXACTLY, so markerWrapper takes these pixel sizes; measuring and then
      // laying out at the origin is needed, or the views draw with no size.
      markerWrapper.measure(measuredWidth, measuredHeight)

      val wrapperMeasuredWidth = markerWrapper.measuredWidth
      val wrapperMeasuredHeight = markerWrapper.measuredHeight

      markerWrapper.layout(0, 0, wrapperMeasuredWidth, wrapperMeasuredHeight)
      val bitmap = Bitmap.createBitmap(
        wrapperMeasuredWidth,
        wrapperMeasuredHeight,
        Bitmap.Config.ARGB_8888
      )
      val canvas = Canvas(bitmap)
      markerWrapper.draw(canvas)
      return bitmap
    }
  }

  /**
   * Builds a polyline through the points in list order, colored with the theme's colorPrimary and
   * ended with a freshly made default icon each call.
   */
  fun createPolylineOptions(
    context: Context,
    latLngList: List<LatLng>,
    strokeWidth: Float
  ): PolylineOptions {

    val polyColor = MaterialColors.getColor(context, R.attr.colorPrimary, "MarkerBitmapFactory")

    val options = PolylineOptions()

    with(options) {
      width(strokeWidth)
      color(polyColor)
      addAll(latLngList)
      endCap(CustomCap(BitmapDescriptorFactory.fromBitmap(createDefaultIcon(context))))
    }
    return options
  }

  /**
   * Rasterizes the stop icon as a single composeLayers layer, so the result is a mutable copy of
   * that drawable's bitmap.
   */
  fun createDefaultIcon(context: Context): Bitmap {
    val background = context.getDrawable(R.drawable.ic_map_stop_icon)!!
    return composeLayers(
      RotatedDrawable(
        background,
        0,
        0.5f,
        0.5f,
        1.0f
      )
    )
  }

  /**
   * Renders the inner status view with color into markerStatus, tints the title background with
   * the same color, sets the title text and draws the layout at widthRes by heightRes.
   */
  fun createLabeledMarker(
    @StringRes messageRes: Int,
    @ColorRes color: Int,
    @DimenRes widthRes: Int,
    @DimenRes heightRes: Int,
    context: Context,
    drawable: Drawable?
  ): Bitmap {
    val markerView =
      LayoutInflater.from(context).inflate(R.layout.marker_status_with_title, null)
    val wrapper: ConstraintLayout = markerView as ConstraintLayout
    val titleView: TextView = wrapper.requireViewById(R.id.title)
    val icon: ImageView = wrapper.requireViewById(R.id.markerStatus)
    // Only color is passed, so colorRes stays null and the drawable is not tinted; the inner view
    // uses renderMarkerView's default size and layout resources.
    icon.setImageBitmap(renderMarkerView(context, drawable, color = color))
    DrawableCompat.setTint(
      titleView.background,
      ContextCompat.getColor(context, color)
    )
    titleView.text = context.getString(messageRes)
    return drawViewToBitmap(context, wrapper, widthRes, heightRes)
  }

  private fun drawViewToBitmap(
    context: Context,
    viewGroup: ViewGroup,
    @DimenRes widthRes: Int,
    @DimenRes heightRes: Int
  ): Bitmap {
    val measuredWidth: Int =
      View.MeasureSpec.makeMeasureSpec(
        context.resources.getDimension(widthRes).roundToInt(),
        View.MeasureSpec.EXACTLY
      )
    val measuredHeight: Int =
      View.MeasureSpec.makeMeasureSpec(
        context.resources.getDimension(heightRes).roundToInt(),
        View.MeasureSpec.EXACTLY
      )

    viewGroup.measure(measuredWidth, measuredHeight)

    val wrapperMeasuredWidth = viewGroup.measuredWidth
    val wrapperMeasuredHeight = viewGroup.measuredHeight

    viewGroup.layout(0, 0, wrapperMeasuredWidth, wrapperMeasuredHeight)
    val bitmap = Bitmap.createBitmap(
      wrapperMeasuredWidth,
      wrapperMeasuredHeight,
      Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    viewGroup.draw(canvas)
    return bitmap
  }

  /**
   * A nonzero tint is set before the branch; a BitmapDrawable then returns its own bitmap
   * unscaled, and since its tint applies when drawing, the tint is not in those pixels.
   */
  fun drawableToBitmap(
    drawable: Drawable,
    @ColorInt drawableTint: Int,
    scale: Float
  ): Bitmap {
    if (drawableTint != 0)
      DrawableCompat.setTint(drawable, drawableTint)

    return when (drawable) {
      is BitmapDrawable -> return drawable.bitmap
      else -> {
        val mutableDrawable = drawable.mutate()
        // Size is intrinsic size times scale, rounded, so 24 by 24 at 1.5 gives 36 by 36; a side
        // of 0 or less makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
          (mutableDrawable.intrinsicWidth * scale).roundToInt(),
          (mutableDrawable.intrinsicHeight * scale).roundToInt(),
          Bitmap.Config.ARGB_8888
        )
        // Bounds span the whole bitmap so the drawable fills it, and applyCanvas returns the
        // bitmap drawn on.
        bitmap.applyCanvas {
          mutableDrawable.setBounds(
            0,
            0,
            width,
            height
          )
          mutableDrawable.draw(this)
        }
      }
    }
  }
}
