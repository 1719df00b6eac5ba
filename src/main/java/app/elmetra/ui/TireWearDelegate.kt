/*
 * Shows CalraVio tire-wear items in a delegate-based list: accepts claims them, createViewHolder
 * inflates the binding into a holder carrying the click callback, and bindViewHolder fills the row
 * and wires taps to it.
 */
package app.elmetra.ui

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.feature.elmetra.R
import io.moj.mobile.android.fleet.feature.elmetra.databinding.ItemTireWearBinding
import io.moj.mobile.android.fleet.feature.elmetra.ui.model.CalraVio
import ui.delegate2.AdapterDelegate

class TireWearDelegate(
    context: Context,
    private val itemClickListener: ((CalraVio) -> Unit)
) : AdapterDelegate(context) {
    override fun getLayoutId(): Int = R.layout.item_tire_wear

    /**
     * Routes only CalraVio items to this delegate.
     */
    override fun accepts(item: ListItem, position: Int): Boolean {
        return item is CalraVio
    }

    /**
     * The casts rely on accepts having picked only CalraVio items and on createViewHolder having
     * built a TireWearViewHolder; any other type would throw ClassCastException.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        (item as CalraVio).let { scan ->
            (viewHolder as TireWearViewHolder).binding.apply {
                setItem(scan)
                // Binds at once rather than on the next frame, so a recycled row never shows the
                // previous item's data.
                executePendingBindings()
                viewHolder.itemView.setOnClickListener {
                    viewHolder.clickListener(scan)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemTireWearBinding.inflate(layoutInflater, parent, false)
        return TireWearViewHolder(binding, itemClickListener)
    }

    class TireWearViewHolder(val binding: ItemTireWearBinding, val clickListener: ((CalraVio) -> Unit)) :
        RecyclerView.ViewHolder(binding.root)
}
