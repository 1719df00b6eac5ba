/*
 * Binds AdminDriverVO rows in a RecyclerView. DriverViewHolder caches the row's views and owns two
 * Picasso Targets, one for the vehicle image and one for the driver image. bindViewHolder cancels
 * any pending load on those Targets, then sets text, colours, click handlers and new loads.
 * Assigned drivers get a vehicle name and image; unassigned drivers get an "assign vehicle"
 * prompt. DriverItemClickListener reads the two public listener fields to report taps.
 */
package app.fleet.drivers

import alerts.items.ListItem
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import image.transform.CircleTransformation
import io.moj.mobile.android.fleet.R
import mapper.AlertDetailsArgsMapper
import transformation.BorderTransformation
import ui.delegate2.AdapterDelegate
import org.apache.commons.lang3.StringUtils

class DriverItemDelegate(
        context: Context,
        val picasso: Picasso,
        val driverClickListener: DriverClickListener,
        val lorleViaListener: LorleViaListener,
) : AdapterDelegate(context) {

    /**
     * createViewHolder inflates this same layout directly, so the two must change together.
     */
    override fun getLayoutId(): Int = R.layout.view_admin_driver

    override fun accepts(item: ListItem, position: Int): Boolean = item is AdminDriverVO

    /**
     * Holders are reused across rows, so every branch below sets or clears each view state that
     * another branch changes.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // Both casts throw ClassCastException unless accepts routed the item here and
        // createViewHolder built the holder.
        item as AdminDriverVO
        holder as DriverViewHolder
        holder.root.setOnClickListener(DriverItemClickListener(this, item, 0))
        // ifEmpty only catches "", so a name made of spaces is shown as it is, unlike the blank
        // check on vehicleName.
        holder.driverNameText.text = item.driverName.ifEmpty { context.getString(R.string.not_available) }
        // Cancelled before the branch so a late image for this holder's previous row cannot land
        // here, even when the vehicle image is then hidden.
        picasso.cancelRequest(holder.vehicleImageCallback)
        if (item.vehicleAssigned) {
            holder.vehicleNameText.setTextColor(context.getColor(R.color.dream))
            // A null, empty or whitespace-only vehicleName all fall back to not_available.
            holder.vehicleNameText.text = item.vehicleName?.run { if (StringUtils.isBlank(this)) null else this } ?: context.getString(R.string.not_available)
            // Clears the assign handler that an earlier unassigned binding may have left on this
            // reused holder.
            holder.vehicleNameText.setOnClickListener(null)
            holder.vehicleImage.visibility = View.VISIBLE
            item.vehicleImageUrl?.let {
                AlertDetailsArgsMapper.load(picasso, it, false).run {
                    transform(CircleTransformation())
                    // Picasso applies transformations in the order added, so the border is drawn
                    // around the already circled bitmap.
                    transform(BorderTransformation(context, R.drawable.white_two, context.resources.getDimensionPixelSize(R.dimen.vehicle_border)))
                    placeholder(R.drawable.ic_vehicle_place_holder)
                    error(R.drawable.ic_image_error)
                    // Loads into the holder's Target rather than the ImageView, so the callbacks
                    // can also swap the background.
                    into(holder.vehicleImageCallback)
                }
            } ?: kotlin.run {
                // A null image URL skips loading and shows the static circle and placeholder.
                holder.vehicleImage.setBackgroundResource(R.drawable.ic_place_holder_circle)
                holder.vehicleImage.setImageResource(R.drawable.ic_vehicle_place_holder)
            }
        } else {
            holder.vehicleNameText.text = context.getString(R.string.assign_vehicle)
            holder.vehicleNameText.setTextColor(context.getColor(R.color.pale_slate_blue))
            // Kind 1 makes the tap call onAssignVehicle instead of onDriverClick.
            holder.vehicleNameText.setOnClickListener(DriverItemClickListener(this, item, 1))
            holder.vehicleImage.visibility = View.GONE
        }
        picasso.cancelRequest(holder.driverImageCallback)
        item.driverProfileURL?.run {
            picasso.load(this).run {
                transform(CircleTransformation())
                error(R.drawable.ic_image_error)
                placeholder(R.drawable.ic_driver_placeholder)
                into(holder.driverImageCallback)
            }
        } ?: kotlin.run {
            holder.driverImage.setBackgroundResource(R.drawable.ic_place_holder_circle_driver)
            holder.driverImage.setImageDrawable(context.getDrawable(R.drawable.ic_driver_placeholder))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = DriverViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_admin_driver, parent, false)
    )

    interface DriverClickListener {
        fun onDriverClick(driver: AdminDriverVO)
    }

    interface LorleViaListener {
        fun onAssignVehicle(driver: AdminDriverVO)
    }

    /**
     * requireViewById throws if the layout lacks any of these ids.
     */
    class DriverViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.requireViewById(R.id.clRoot)
        val vehicleImage: ImageView = view.requireViewById(R.id.ivCar)
        val driverImage: ImageView = view.requireViewById(R.id.ivDriverImage)
        val driverNameText: TextView = view.requireViewById(R.id.tvDriverName)
        val vehicleNameText: TextView = view.requireViewById(R.id.tvCarName)

        /**
         * Kept as fields because Picasso holds Targets only weakly, and cancelRequest needs the
         * same instance that was passed to into.
         */
        val vehicleImageCallback = object : Target {
            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                vehicleImage.setBackgroundResource(R.drawable.ic_place_holder_circle)
                vehicleImage.setImageDrawable(errorDrawable)
            }

            // The background is cleared while loading and set back on success or failure, so the
            // placeholder shows without the circle.
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                vehicleImage.background = null
                vehicleImage.setImageDrawable(placeHolderDrawable)
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                vehicleImage.setBackgroundResource(R.drawable.ic_place_holder_circle)
                vehicleImage.setImageBitmap(bitmap)
            }
        }

        val driverImageCallback = object : Target {
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                driverImage.setBackgroundResource(R.drawable.ic_place_holder_circle_driver)
                driverImage.setImageDrawable(errorDrawable)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                driverImage.background = null
                driverImage.setImageDrawable(placeHolderDrawable)
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                driverImage.setBackgroundResource(R.drawable.ic_place_holder_circle_driver)
                driverImage.setImageBitmap(bitmap)
            }
        }
    }
}
