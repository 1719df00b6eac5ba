/*
 * Binds trip rows of a timeline list. accepts claims TripDTO items, createViewHolder inflates the
 * trip layout and resolves every child view once, and bindViewHolder fills those views from the
 * trip. Completed and active trips differ in clickability, overlay, score display and label. Taps
 * go through TripClickListener, which calls back into the clickListener given here. The accident
 * row appears only for trips with an accident event, and only when the bootstrap options are the
 * AdminDriver variant.
 */
package app.timeline2

import alerts.items.ListItem
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.moj.mobile.android.fleet.base.util.extension.resolveThemeColor
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateFormatter
import app.timeline2.TripClickListener.Companion.ACCIDENT_CLICK_ACTION
import app.timeline2.TripClickListener.Companion.ACCIDENT_TIME_CLICK_ACTION
import app.timeline2.TripClickListener.Companion.TRIP_CLICK_ACTION
import io.moj.java.sdk.model.enums.HarshEventType
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.feature.shared.timeline.TimelineBootstrapOptions
import io.moj.mobile.android.fleet.feature.shared.timeline.domain.model.TripDTO
import io.moj.mobile.android.fleet.view.widget.CircleProgressView
import ui.delegate2.AdapterDelegate

class TripAdapter(
    context: Context,
    val clickListener: TripActionListener,
    bootstrapOptions: TimelineBootstrapOptions.Driverable
) : AdapterDelegate(context) {
    /**
     * This is true only for the AdminDriver variant of the options, and it gates the accident row
     * in bindViewHolder.
     */
    private val isAdminDriver = bootstrapOptions is TimelineBootstrapOptions.Driverable.AdminDriver

    override fun getLayoutId(): Int = R.layout.item_trip

    override fun accepts(item: ListItem, position: Int) = item is TripDTO

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val trip = item as TripDTO
        val tripViewHolder = viewHolder as TripViewHolder

        val row = tripViewHolder.rowView
        val completed = trip.completed
        // The enabled state of the row and label follows completion, so state-based drawables and
        // colors reflect whether the trip has finished.
        row.isEnabled = completed
        val actionLabel = tripViewHolder.actionLabel.apply { isEnabled = completed }

        val statusIcon = tripViewHolder.statusIcon
        val disabledOverlay = tripViewHolder.disabledOverlay
        val progressView = tripViewHolder.progressView
        // Both branches set every property they touch because holders are recycled. A holder last
        // bound to a completed trip must lose its click listener and tint, and show its overlay
        // again, when reused for an active trip.
        if (completed) {
            row.setOnClickListener(TripClickListener(this, trip, TRIP_CLICK_ACTION))
            disabledOverlay.visibility = View.GONE
            progressView.visibility = View.VISIBLE
            statusIcon.imageTintList = ColorStateList.valueOf(resolveThemeColor(R.attr.colorSecondary, context))
            // INVISIBLE hides the label but keeps its space, so the row's layout does not shift
            // between states.
            actionLabel.visibility = View.INVISIBLE
        } else {
            row.setOnClickListener(null)
            disabledOverlay.visibility = View.VISIBLE
            progressView.visibility = View.INVISIBLE
            statusIcon.imageTintList = null
            actionLabel.visibility = View.VISIBLE
        }
        actionLabel.text = context.getString(
            if (completed) R.string.trip_view_trip else R.string.trip_active_trip
        )

        tripViewHolder.tripTitle.text = trip.vehicleName
        val driverScore = trip.driverScore
        // A missing score shows placeholder text at the normal size in a disabled view. A present
        // score is drawn at the medium size in an enabled view.
        if (driverScore == null) {
            progressView.setProgressText(context.getString(R.string.trip_progress_placeholder))
            progressView.isEnabled = false
            progressView.setProgressTextSize(context.resources.getDimension(R.dimen.text_normal))
        } else {
            progressView.setProgress(driverScore)
            progressView.isEnabled = true
            progressView.setProgressTextSize(context.resources.getDimension(R.dimen.text_medium))
        }
        tripViewHolder.tripSubtitle.text = trip.tripStartAddress

        // driverName shows the start time and tripDate shows the end address. tripDescription
        // shows the end time, which is blanked for an active trip.
        tripViewHolder.driverName.text = trip.tripStartTime
        tripViewHolder.tripDate.text = trip.tripEndAddress
        tripViewHolder.tripDescription.text = if (completed) trip.tripEndTime else ""

        tripViewHolder.distanceText.text = trip.formattedDistance
        tripViewHolder.durationText.text = trip.formattedDurationShort
        tripViewHolder.speedText.text = trip.formattedAVGSpeed

        // Only the first accident-type harsh event is used. Its location timestamp is read as
        // epoch milliseconds and shown through formatTime's "hh:mm a" pattern.
        val accidentHarshEvent = trip.harshEvents.firstOrNull {
            it.eventType == HarshEventType.ACCIDENT
        }

        val accidentIcon = tripViewHolder.accidentIcon
        val accidentTime = tripViewHolder.accidentTime
        val accidentRow = tripViewHolder.accidentRow
        // The accident views show only when the trip has an accident and the viewer is an admin
        // driver. Otherwise the icon, row and time are all GONE and take no space.
        if (accidentHarshEvent != null && isAdminDriver) {
            accidentRow.setOnClickListener(TripClickListener(this, trip, ACCIDENT_CLICK_ACTION))
            accidentTime.text = DateFormatter.formatTime(accidentHarshEvent.location.timestamp, context)
            accidentIcon.visibility = View.VISIBLE
            accidentRow.visibility = View.VISIBLE
            accidentTime.visibility = View.VISIBLE
        } else {
            accidentIcon.visibility = View.GONE
            accidentRow.visibility = View.GONE
            accidentTime.visibility = View.GONE
        }
        // This listener is attached on every bind, in either branch. TripClickListener routes
        // ACCIDENT_TIME_CLICK_ACTION to onAccidentClicked, the same callback the accident row
        // uses.
        accidentIcon.setOnClickListener(TripClickListener(this, trip, ACCIDENT_TIME_CLICK_ACTION))
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TripViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_trip,
                parent,
                false
            )
        )

    /**
     * Every child view is looked up once, at creation. Each !! fails immediately if item_trip
     * lacks the id, rather than failing at bind time.
     */
    class TripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rowView = itemView.findViewById<View>(R.id.tripRow)!!
        val statusIcon = itemView.findViewById<ImageView>(R.id.tripStatusIcon)!!
        val tripTitle = itemView.findViewById<TextView>(R.id.tripTitle)!!
        val tripSubtitle = itemView.findViewById<TextView>(R.id.tripSubtitle)!!
        val disabledOverlay = itemView.findViewById<View>(R.id.tripDisabledOverlay)!!
        val driverName = itemView.findViewById<TextView>(R.id.driverName)!!
        val tripDate = itemView.findViewById<TextView>(R.id.tripDate)!!
        val tripDescription = itemView.findViewById<TextView>(R.id.tripDescription)!!
        val progressView = itemView.findViewById<CircleProgressView>(R.id.tripProgressView)!!
        val actionLabel = itemView.findViewById<TextView>(R.id.tripActionLabel)!!
        val distanceText = itemView.findViewById<TextView>(R.id.tripStatsDistance)!!
        val durationText = itemView.findViewById<TextView>(R.id.tripStatsDuration)!!
        val speedText = itemView.findViewById<TextView>(R.id.tripStatsSpeed)!!
        val accidentIcon: ImageView = itemView.findViewById(R.id.tripAccidentIcon)!!
        val accidentTime: TextView = itemView.findViewById(R.id.tripAccidentTime)!!
        val accidentRow: TextView = itemView.findViewById(R.id.tripAccidentRow)!!
    }

    /**
     * Callbacks for taps on a completed trip row and on its accident row or icon.
     */
    interface TripActionListener {
        fun onTripClicked(trip: TripDTO)
        fun onAccidentClicked(trip: TripDTO)
    }
}
