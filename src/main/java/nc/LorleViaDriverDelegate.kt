/*
 * Renders LorleViaDriverItemModel rows in a delegate-based list. accepts picks the rows by type,
 * createViewHolder inflates the row layout, and bindViewHolder fills in the name, photo and check
 * on each bind.
 */
package nc

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import io.moj.mobile.android.fleet.R
import lorlevia.LorleViaDriverItemModel
import ui.delegate2.AdapterDelegate

/**
 * A driver row of the assign-driver sheet: photo, name, and a check while that driver is being
 * assigned. A tap hands the row to [onDriverClick].
 */
class LorleViaDriverDelegate(
    context: Context,
    private val picasso: Picasso,
    val onDriverClick: (LorleViaDriverItemModel) -> Unit,
) : AdapterDelegate(context) {

    override fun getLayoutId(): Int = R.layout.item_lorle_via_driver

    override fun accepts(item: ListItem, position: Int): Boolean = item is LorleViaDriverItemModel

    /**
     * The holder keeps no view references, so each bind looks its views up again.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)) {}

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // The cast holds only because accepts admits nothing else.
        val driver = item as LorleViaDriverItemModel
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.driver_name)!!.text = driver.displayName
        driver.photoVO.createRequest(picasso).into(view.findViewById<ImageView>(R.id.driver_photo))
        // INVISIBLE keeps the check's space, so the row does not shift when the check toggles.
        view.findViewById<View>(R.id.driver_checked)!!.visibility = if (driver.checked) View.VISIBLE else View.INVISIBLE
        // The listener is set on each bind, so a recycled row reports the driver it now shows.
        view.setOnClickListener { onDriverClick(driver) }
    }
}
