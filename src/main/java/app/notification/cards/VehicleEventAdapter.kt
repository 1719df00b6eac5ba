/*
 * Draws one vehicle-event notification row: fleet name, summary, a severity flag and a vehicle
 * image loaded through Picasso. The list picks this delegate for VehicleEventNotificationCard
 * items, calls createViewHolder and then bindViewHolder, and taps go to the shared
 * NotificationCallback.
 */
package app.notification.cards

import alerts.items.ListItem
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import mapper.AlertDetailsArgsMapper
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.databinding.ItemNotificationBinding
import app.units.SpeedUnitFormatter
import ui.delegate2.AdapterDelegate

internal class VehicleEventAdapter(context: Context, private val picasso: Picasso, private val callback: NotificationCallback) :
    AdapterDelegate(
        context
    ) {

    /**
     * The flag is visible only for these three severities; any other RiskSeverity value hides it.
     */
    private val visibleSeverities = arrayOf(
        RiskSeverity.CRITICAL,
        RiskSeverity.HIGH,
        RiskSeverity.MEDIUM
    )

    override fun getLayoutId(): Int = R.layout.item_notification

    override fun accepts(item: ListItem, position: Int): Boolean =
        item is NotificationCard.VehicleEventNotificationCard

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: ListItem,
        position: Int
    ) {
        // These casts depend on accepts and createViewHolder in this class having matched the item
        // and built the holder.
        val holder = viewHolder as VehicleEventViewHolder
        val card = item as NotificationCard.VehicleEventNotificationCard
        holder.fleetNameText.text = card.fleetName
        holder.descriptionText.text = card.summary
        holder.itemView.setOnClickListener { callback.onCardClicked(card) }

        val severity = card.riskSeverity
        // Visibility is set on every bind because rows are recycled. GONE, not INVISIBLE, means a
        // hidden flag takes up no space.
        val visibility = if (severity in visibleSeverities) View.VISIBLE else View.GONE
        with(holder.severityFlag) {
            this.visibility = visibility
            // The qualified this is needed because inside with() this refers to the ImageView. The
            // tint is set even when the flag is hidden.
            val color = this@VehicleEventAdapter.context.getColor(SpeedUnitFormatter.colorRes(severity))
            imageTintList = ColorStateList.valueOf(color)
        }

        // A null URL and a blank URL such as "  " are treated the same and both lead to the
        // fallback icon branch.
        val imageUrl = if (card.vehicleImageUrl.isNullOrBlank()) null else card.vehicleImageUrl
        with(holder.vehicleImage) {
            if (imageUrl != null) {
                // ic_cruise shows while the image loads, centerCrop fills the view, and the null
                // callback means no success or error notice comes back.
                AlertDetailsArgsMapper.load(picasso, imageUrl, true)
                    .centerCrop()
                    .placeholder(R.drawable.ic_cruise)
                    .into(this, null)
            } else {
                // Cancelling first stops a load started for this recycled view in an earlier bind
                // from arriving later and covering the fallback icon.
                picasso.cancelRequest(this)
                setImageResource(R.drawable.ic_cruise)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleEventViewHolder(binding)
    }

    class VehicleEventViewHolder(binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {
        val vehicleImage: ImageView = binding.imageView
        val fleetNameText: TextView = binding.notificationInfo.primaryText
        val descriptionText: TextView = binding.notificationInfo.secondaryText
        val learnMore: View = binding.notificationInfo.tertiaryText
        val severityFlag: ImageView = binding.notificationArrow
    }
}
