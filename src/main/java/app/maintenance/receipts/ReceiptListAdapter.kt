/*
 * Renders MaintenanceReceiptItemModel rows in a delegate-based list: accepts claims the item,
 * createViewHolder inflates the receipt layout and caches its binding, and bindViewHolder fills
 * the row and sends taps to onItemClick. The category label is looked up from the services string.
 */
package app.maintenance.receipts

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.feature.maintenance.R
import io.moj.mobile.android.fleet.feature.maintenance.databinding.ItemMaintenanceReceiptBinding
import ui.delegate2.AdapterDelegate

class ReceiptListAdapter(
        context: Context,
        private val onItemClick: (MaintenanceReceiptItemModel) -> Unit
) : AdapterDelegate(context) {

    override fun getLayoutId() = R.layout.item_maintenance_receipt

    /**
     * Only receipt models are accepted, which keeps both casts in bindViewHolder from failing as
     * long as each item is bound by the delegate that accepted it.
     */
    override fun accepts(item: ListItem, position: Int): Boolean {
        return item is MaintenanceReceiptItemModel
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val holder = viewHolder as ReceiptViewHolder
        val model = item as MaintenanceReceiptItemModel

        with(holder.binding) {
            amountText.text = model.merchant
            titleText.text = model.costFormatted
            // Matches the whole string exactly and case-sensitively: "TuneUp" becomes "Tune Up",
            // while "tuneup" or any unlisted value shows "Other".
            val categoryText = when (model.services) {
                "OilChange" -> {
                    "Oil Change"
                }
                "Tires" -> {
                    "Tires"
                }
                "TuneUp" -> {
                    "Tune Up"
                }
                "Major" -> {
                    "Major Service"
                }
                else -> {
                    "Other"
                }
            }
            noteText.text = categoryText
            dateText.text = model.dateFormatted
            vendorText.text = model.odometerFormatted
            // GONE rather than INVISIBLE, so rows without an attachment give up the icon's space.
            receiptIcon.visibility = if (model.hasAttachment) View.VISIBLE else View.GONE
            // Set again on every bind and replaces the old listener, so a recycled row reports the
            // model it now shows.
            getRoot().setOnClickListener { onItemClick(model) }
        }
    }

    /**
     * With attachToRoot false, the parent supplies layout params while RecyclerView attaches the
     * view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReceiptViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_maintenance_receipt, parent, false)
        )
    }

    class ReceiptViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMaintenanceReceiptBinding.bind(view)
    }
}
