/*
 * Binds vehicle color items into round swatches in a list: each swatch is an oval filled with the
 * item's color and overlaid by a shared gradient drawable, with a check mark shown for a checked
 * item and taps passed to the listener.
 */
package nav

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import alerts.items.ListItem
import io.moj.mobile.android.fleet.R
import ui.delegate2.AdapterDelegate

class ColorAdapter(context: Context, val listener: ColorSelectedListener): AdapterDelegate(context) {

  /**
   * One instance is layered over every bound swatch, so its oval shape and gradient shader are
   * shared by all rows.
   */
  val swatchDrawable = PaintDrawable().apply {
    setShape(OvalShape())
    setShaderFactory(GradientShaderFactory())
  }

  override fun getLayoutId(): Int = R.layout.view_vehicle_color_item

  override fun accepts(item: ListItem, position: Int): Boolean = item is ColorItem

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
    val colorItem = item as ColorItem
    val viewHolder = holder as ViewHolder
    val colorView = viewHolder.colorView
    // Only a first bind can find a GradientDrawable here; once bound, the background is a
    // LayerDrawable, so a rebound holder gets a fresh drawable.
    val shapeDrawable = (colorView.background as? GradientDrawable) ?: GradientDrawable()
    // rgb is expected as hex digits without the leading hash; an absent value leaves the swatch
    // uncolored and a malformed value makes parseColor throw.
    colorItem.color.rgb?.let { shapeDrawable.setColor(Color.parseColor("#$it")) }
    shapeDrawable.shape = GradientDrawable.OVAL
    val layers = arrayOf<Drawable>(shapeDrawable, swatchDrawable)
    colorView.background = LayerDrawable(layers)

    // INVISIBLE keeps the check mark's layout space, so the row size does not change with
    // selection.
    viewHolder.checkView.visibility = if (colorItem.checked) View.VISIBLE else View.INVISIBLE
    // The tap only reports the item; checked is not changed here.
    viewHolder.itemView.setOnClickListener { listener.onColorSelected(colorItem) }
  }

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.view_vehicle_color_item, parent, false)
    return ViewHolder(view)
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val colorView: View = view.requireViewById(R.id.vehicle_color_view)
    val checkView: View = view.requireViewById(R.id.vehicle_color_checked)
  }
}
