/*
 * Binds alert list items into rows of a RecyclerView through a delegate-based adapter. accepts
 * claims only AlertItem entries, createViewHolder inflates the row binding into an
 * AlertViewHolder, and bindViewHolder runs a fixed series of steps that fill the vehicle image,
 * the text fields, the severity flag, the read styling and the click handler. Each step sets its
 * view in every branch, because holders are recycled and a value left over from an earlier alert
 * would otherwise show on the next one. The read state also sets swipeEnabled, which the holder
 * reports to the swipe callback as isSwipeable.
 */
package app.navigation.directions

import alerts.items.ListItem
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.alerts.AlertVO as AlertItem
import com.google.android.material.color.MaterialColors
import com.squareup.picasso.Picasso
import mapper.AlertDetailsArgsMapper
import androidx.core.content.res.ResourcesCompat
import app.units.SpeedUnitFormatter
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.databinding.ItemAdminAlertBinding
import io.moj.mobile.android.fleet.view.widget.recycler.SwipeToRightButtonCallback
import ui.delegate2.AdapterDelegate

/**
 * The context goes to AdapterDelegate and is used below for colors, drawables and fonts; picasso
 * loads vehicle images and onAlertClickListener receives row taps.
 */
class AdminAlertDelegate(
    context: Context,
    val picasso: Picasso,
    val onAlertClickListener: OnAlertClickListener
) : AdapterDelegate(context) {

    interface OnAlertClickListener {
        fun onAlertClick(alert: AlertItem)
    }

    override fun getLayoutId(): Int = R.layout.item_admin_alert

    override fun accepts(item: ListItem, position: Int): Boolean {
        return item is AlertItem
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val alertItem = item as AlertItem
        val holder = viewHolder as AlertViewHolder

        // The pending request is cancelled before the new load starts, so an image still loading
        // for the alert this holder showed before cannot land on the current row.
        loadVehicleImageOrDefault(holder)
        bindVehicleImage(holder, alertItem)
        bindAlertTitle(holder, alertItem)
        bindAlertSubtitle(holder, alertItem)
        bindAlertTimelineTime(holder, alertItem)
        bindAlertTimelineDate(holder, alertItem)
        setAlertStatusFlag(holder, alertItem)
        setAlertReadState(holder, alertItem)
        handleAlertClick(alertItem, holder)
    }

    private fun loadVehicleImageOrDefault(holder: AlertViewHolder) {
        picasso.cancelRequest(holder.vehicleImage)
    }

    private fun bindVehicleImage(holder: AlertViewHolder, alertItem: AlertItem) {
        val vehicleUrl = alertItem.vehicleURL
        // With no URL the no-vehicle icon is set directly; with a URL the default image shows
        // while loading and the same no-vehicle icon shows if the load fails.
        if (vehicleUrl != null) {
            val request = AlertDetailsArgsMapper.load(picasso, vehicleUrl, false)
            request.noFade()
            request.fit()
            request.placeholder(R.drawable.default_image)
            request.error(R.drawable.no_vehicle_image_icon)
            request.into(holder.vehicleImage, null)
        } else {
            holder.vehicleImage.setImageDrawable(context.getDrawable(R.drawable.no_vehicle_image_icon))
        }
    }

    private fun bindAlertTitle(holder: AlertViewHolder, alertItem: AlertItem) {
        holder.alertTitle.text = alertItem.alertTitle
    }

    private fun bindAlertSubtitle(holder: AlertViewHolder, alertItem: AlertItem) {
        holder.alertSubtitle.text = alertItem.alertSubtitle
    }

    private fun bindAlertTimelineTime(holder: AlertViewHolder, alertItem: AlertItem) {
        holder.alertTimeText.text = alertItem.timelineTime
    }

    private fun bindAlertTimelineDate(holder: AlertViewHolder, alertItem: AlertItem) {
        holder.alertDataText.text = alertItem.timelineDate
    }

    private fun setAlertStatusFlag(holder: AlertViewHolder, alertItem: AlertItem) {
        val severity: RiskSeverity = alertItem.riskSeverity
        val alertStatusFlag = holder.alertStatusFlag

        // Only HIGH and MEDIUM show the flag, tinted with the color resource that
        // SpeedUnitFormatter.colorRes returns for that severity; any other severity hides it with
        // GONE, so it takes no space in the row.
        if (severity == RiskSeverity.HIGH || severity == RiskSeverity.MEDIUM) {
            alertStatusFlag.visibility = View.VISIBLE
            val color = context.getColor(SpeedUnitFormatter.colorRes(severity))
            alertStatusFlag.imageTintList = ColorStateList.valueOf(color)
        } else {
            alertStatusFlag.visibility = View.GONE
        }
    }

    private fun setAlertReadState(holder: AlertViewHolder, alertItem: AlertItem) {
        // A null _isRead counts as unread, so such an alert is styled bold and can be swiped; once
        // an alert is read, swiping is switched off.
        val isRead: Boolean = alertItem._isRead ?: false
        holder.swipeEnabled = !isRead

        val alertContainer = holder.alertContainer
        val alertTitle = holder.alertTitle
        val alertDataText = holder.alertDataText

        if (isRead) {
            alertContainer.setBackgroundColor(context.getColor(R.color.alert_read_background))
            alertTitle.typeface = ResourcesCompat.getFont(context, R.font.pangram_medium)
            alertDataText.typeface = ResourcesCompat.getFont(context, R.font.pangram_medium)
        } else {
            // The third argument, 0, is the fallback color used if colorSurface does not resolve
            // in this context's theme.
            alertContainer.setBackgroundColor(MaterialColors.getColor(context, R.attr.colorSurface, 0))
            alertTitle.typeface = ResourcesCompat.getFont(context, R.font.pangram_bold)
            alertDataText.typeface = ResourcesCompat.getFont(context, R.font.pangram_bold)
        }
    }

    private fun handleAlertClick(alertItem: AlertItem, holder: AlertViewHolder) {
        // The listener is replaced on every bind so that it captures the alert now shown; a
        // recycled row keeping an old lambda would report the wrong alert.
        holder.alertContainer.setOnClickListener { onAlertClickListener.onAlertClick(alertItem) }
    }

    override fun createViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        val binding = ItemAdminAlertBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return AlertViewHolder(binding)
    }

    /**
     * Looks up the row's views once per holder so each bind reuses them, and gives the generated
     * binding fields names by role.
     */
    class AlertViewHolder(binding: ItemAdminAlertBinding) :
        RecyclerView.ViewHolder(binding.root), SwipeToRightButtonCallback.SwipeableViewHolder {
        val alertContainer: ConstraintLayout = binding.alertCardLayout
        val vehicleImage: ImageView = binding.alertIcon
        val alertStatusFlag: ImageView = binding.alertIcon2
        val alertTitle: TextView = binding.alertText
        val alertDataText: TextView = binding.alertText2
        val alertSubtitle: TextView = binding.alertText3
        val alertTimeText: TextView = binding.alertText4
        /**
         * Starts false and is set on every bind by setAlertReadState.
         */
        var swipeEnabled: Boolean = false

        override val isSwipeable: Boolean
            get() = swipeEnabled
    }
}
