/*
 * Renders TripDTO entries as timeline cards within a RecyclerView adapter delegate.
 * createViewHolder inflates item_trip_timeline and caches its views in TripViewHolder, and
 * bindViewHolder fills the card from the trip. Completion drives most of the card: a completed
 * trip gets enabled, tinted views, its extra detail lines and a selecting click, while an
 * incomplete trip hides those and loses the click. An accident among the harsh events reveals an
 * accident section. Clicks travel through TripClickListener to onSelectClickListener.
 */
package app.trips

import alerts.items.ListItem
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.moj.mobile.android.fleet.base.util.extension.resolveThemeColor
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.LocationDTO
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateFormatter
import io.moj.java.sdk.model.enums.HarshEventType
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import ui.delegate2.AdapterDelegate

/**
 * Adapter delegate that binds [TripDTO] to the trip timeline card.
 */
class TripTimelineAdapter(
    context: Context,
    val onSelectClickListener: TripActionListener,
) : AdapterDelegate(context) {

    override fun getLayoutId(): Int
        = R.layout.item_trip_timeline

    override fun accepts(item: ListItem, position: Int): Boolean {
        return item is TripDTO
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return TripViewHolder(view)
    }

    /**
     * The casts rely on accepts and createViewHolder having paired only TripDTO items with
     * TripViewHolder instances. Any other pairing throws ClassCastException.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val safeItem = item as TripDTO
        val safeHolder = holder as TripViewHolder
        val isCompleted = safeItem.isCompleted
        // The enabled state, label and icon tint are set for both outcomes because holders are
        // recycled and would otherwise keep the previous trip's look. A null tint removes a tint
        // left by an earlier completed trip.
        safeHolder.container.isEnabled = isCompleted
        safeHolder.statusLabel.isEnabled = isCompleted
        safeHolder.statusLabel.setText(if (isCompleted) R.string.state_completed else R.string.state_no_destination)
        // Tint resolved from a theme colour attribute
        safeHolder.icon.imageTintList =
            if (isCompleted) ColorStateList.valueOf(resolveThemeColor(2130968741, context)) else null

        safeHolder.dateLabel.text = safeItem.startTimeLabel
        safeHolder.startLabel.text = safeItem.startAddress
        safeHolder.endLabel.text = safeItem.endAddress
        safeHolder.startLocation.text = safeItem.endTimeLabel
        safeHolder.endLocation.text = safeItem.distanceLabel
        safeHolder.duration.text = safeItem.durationShortLabel
        safeHolder.nameLabel.text = safeItem.driverDisplayName

        if (isCompleted) {
            safeHolder.container.setOnClickListener(TripClickListener(this, safeItem, TripClickListener.ACTION_VIEW))
            safeHolder.startLocation.visibility = View.VISIBLE
            safeHolder.endLocation.visibility = View.VISIBLE
            safeHolder.duration.visibility = View.VISIBLE
        } else {
            // Clearing the listener makes an incomplete card unclickable, even when its holder was
            // last bound to a completed trip.
            safeHolder.container.setOnClickListener(null)
            safeHolder.startLocation.visibility = View.GONE
            safeHolder.endLocation.visibility = View.GONE
            safeHolder.duration.visibility = View.GONE
        }

        // Only the first ACCIDENT in list order is shown. For example, events [other, accident A,
        // accident B] display A's time. An empty list yields null and hides the section.
        val accident = safeItem.harshEvents.firstOrNull { dto -> dto.eventType == HarshEventType.ACCIDENT }
        if (accident != null) {
            safeHolder.harshContainer.setOnClickListener(
                TripClickListener(
                    this,
                    safeItem,
                    TripClickListener.ACTION_ACCIDENT,
                ),
            )

            safeHolder.harshTime.text = DateFormatter.formatTime(accident.location.timeUTC, context)
            safeHolder.harshIcon.visibility = View.VISIBLE
            safeHolder.harshContainer.visibility = View.VISIBLE
            safeHolder.harshTime.visibility = View.VISIBLE
        } else {
            safeHolder.harshIcon.visibility = View.GONE
            safeHolder.harshContainer.visibility = View.GONE
            safeHolder.harshTime.visibility = View.GONE
        }

        // This is set on every bind regardless of accident. Its clicks reach onAccidentClicked
        // through TripClickListener's fallthrough branch.
        safeHolder.harshIcon.setOnClickListener(TripClickListener(this, safeItem, TripClickListener.ACTION_ACCIDENT_ICON))
    }

    /**
     * onTripSelected is wired only to completed trips' containers. onAccidentClicked is wired to
     * the accident container and the harsh icon.
     */
    interface TripActionListener {
        fun onTripSelected(trip: TripDTO)

        fun onAccidentClicked(trip: TripDTO)
    }

    /**
     * All views are looked up once at creation. Each !! throws NullPointerException immediately if
     * the layout lacks that id, rather than failing later during a bind.
     */
    internal class TripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<ConstraintLayout>(R.id.container)!!
        val statusLabel = itemView.findViewById<TextView>(R.id.state_label)!!
        val icon = itemView.findViewById<ImageView>(R.id.icon)!!
        val nameLabel = itemView.findViewById<TextView>(R.id.activity_name)!!
        val startLabel = itemView.findViewById<TextView>(R.id.start_address)!!
        val endLabel = itemView.findViewById<TextView>(R.id.end_address)!!
        val dateLabel = itemView.findViewById<TextView>(R.id.date_line)!!
        val startLocation = itemView.findViewById<TextView>(R.id.start_location)!!
        val endLocation = itemView.findViewById<TextView>(R.id.end_location)!!
        val duration = itemView.findViewById<TextView>(R.id.duration)!!
        val harshIcon = itemView.findViewById<ImageView>(R.id.harsh_icon)!!
        val harshTime = itemView.findViewById<TextView>(R.id.harsh_time_label)!!
        val harshContainer = itemView.findViewById<TextView>(R.id.harsh_container)!!
    }
}

// The names this adapter reads the trip by: the timeline's TripDTO fields.
private val TripDTO.isCompleted get() = completed
/**
 * These are private to this file, so they add no visible members to the DTOs. Each getter reads
 * the field on every access and stores nothing.
 */
private val TripDTO.startTimeLabel get() = tripStartTime
private val TripDTO.startAddress get() = tripStartAddress
private val TripDTO.endAddress get() = tripEndAddress
private val TripDTO.endTimeLabel get() = tripEndTime
private val TripDTO.distanceLabel get() = formattedDistance
private val TripDTO.durationShortLabel get() = formattedDurationShort
private val LocationDTO.timeUTC get() = timestamp
