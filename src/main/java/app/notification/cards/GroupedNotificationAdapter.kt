/*
 * Draws the row that sums up several notifications for one fleet in a delegate-based RecyclerView
 * list. The list chooses this delegate through accepts, builds the row with createViewHolder, then
 * fills it with bindViewHolder. A tap hands the bound card to the shared NotificationCallback.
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
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.databinding.ItemNotificationGroupedBinding
import app.units.SpeedUnitFormatter
import ui.delegate2.AdapterDelegate

class GroupedNotificationAdapter(context: Context, private val callback: NotificationCallback) :
    AdapterDelegate(
        context
    ) {

    override fun getLayoutId(): Int = R.layout.item_notification_grouped

    /**
     * Only the item's type decides the match, and position is ignored, so every
     * GroupedNotificationCard lands here.
     */
    override fun accepts(item: ListItem, position: Int): Boolean =
        item is NotificationCard.GroupedNotificationCard

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: ListItem,
        position: Int
    ) {
        // Both casts depend on accepts having matched this card type and on createViewHolder
        // having built a GroupedViewHolder; any other pairing throws ClassCastException.
        val card = item as NotificationCard.GroupedNotificationCard
        val holder = viewHolder as GroupedViewHolder
        // The listener is replaced on every bind, so a recycled row reports the card it shows now,
        // not the one it showed before.
        holder.itemView.setOnClickListener { callback.onCardClicked(card) }
        holder.fleetNameText.text = card.fleetName
        // The count is used twice: formatted into the hint text and shown alone in amountText, so
        // a count of 5 gives amountText "5".
        holder.descriptionText.text = context.getString(R.string.notifications_hint, card.notificationsCount)
        // The severity maps to a color resource, which is resolved to a color int and applied as
        // the flag's tint. Unlike VehicleEventAdapter, this delegate never changes the flag's
        // visibility.
        holder.severityFlag.imageTintList =
            ColorStateList.valueOf(context.getColor(SpeedUnitFormatter.colorRes(card.riskSeverity)))
        holder.amountText.text = card.notificationsCount.toString()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemNotificationGroupedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupedViewHolder(binding)
    }

    class GroupedViewHolder(binding: ItemNotificationGroupedBinding) : RecyclerView.ViewHolder(binding.root) {
        val fleetNameText: TextView = binding.notificationInfo.primaryText
        val descriptionText: TextView = binding.notificationInfo.secondaryText
        val learnMore: View = binding.notificationInfo.tertiaryText
        val severityFlag: ImageView = binding.groupIcon
        val amountText: TextView = binding.groupTitle
    }
}
