/*
 * Binds vehicle rows in the vehicle list. accepts claims VehicleItem, and createViewHolder
 * inflates the view binding and hands the Picasso instance and click listener to the holder.
 * bindViewHolder then fills the risk flag, status, vehicle image, name and assigned driver from
 * the item. Holders are recycled, so each bind resets every view a previous bind may have changed.
 */
package app.vehicle.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import alerts.items.ListItem
import com.squareup.picasso.Picasso
import io.moj.java.sdk.model.enums.RiskSeverity
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.databinding.ItemAdminVehicleBinding
import io.moj.mobile.android.fleet.feature.vehicleList.util.setImageCircle
import io.moj.mobile.android.fleet.feature.vehicleList.util.setImageUrlWithoutFuelWatermark
import app.units.SpeedUnitFormatter.colorRes as colorAttrFor
import vehicles.VehicleDriver
import vehicles.VehicleItem
import ui.delegate2.AdapterDelegate

class VehicleAdapter(
    context: Context,
    private val picasso: Picasso,
    private val onClickListener: VehicleClickListener
) : AdapterDelegate(context) {
    
    override fun getLayoutId() = R.layout.item_admin_vehicle

    override fun accepts(item: ListItem, position: Int) = item is VehicleItem

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val vehicle = item as VehicleItem
        val vehicleViewHolder = viewHolder as VehicleAdapter.VehicleViewHolder

        val highRiskSeverity = RiskSeverity.HIGH

        val flag = vehicleViewHolder.healthStatusFlag
        val severity = vehicle.riskSeverity
        // Only HIGH and MEDIUM risk show the flag, tinted with the color resource colorAttrFor
        // returns for that severity. Any other severity hides the flag.
        if (severity == highRiskSeverity || severity == RiskSeverity.MEDIUM) {
            flag.visibility = View.VISIBLE
            // mutate gives this view its own drawable state, so tinting it does not change other
            // views that share the same background resource.
            val flagBackground = flag.background.mutate()
            val colorRes: Int = colorAttrFor(severity)
            val color = ContextCompat.getColor(vehicleViewHolder.itemView.context, colorRes)
            DrawableCompat.setTint(flagBackground, color)
        } else {
            flag.visibility = View.GONE
        }

        vehicleViewHolder.vehicleStatus.text = vehicle.statusText

        // Cancelling any pending Picasso load for this ImageView first stops an image requested
        // for the vehicle previously bound here from landing on this row.
        vehicleViewHolder.picasso.cancelRequest(vehicleViewHolder.vehicleImage)
        setImageUrlWithoutFuelWatermark(vehicleViewHolder.vehicleImage, vehicle.image)
        vehicleViewHolder.vehicleName.text = vehicle.name

        val driverImage: ImageView = vehicleViewHolder.driverImage
        vehicleViewHolder.picasso.cancelRequest(driverImage)

        val driver: VehicleDriver = vehicle.driver
        val driverContainer: Group = vehicleViewHolder.driverContainer
        // An Assigned driver shows their name and image. Otherwise the container goes INVISIBLE
        // and keeps its space, while the image goes GONE.
        if (driver is VehicleDriver.Assigned) {
            driverContainer.visibility = View.VISIBLE
            driverImage.visibility = View.VISIBLE
            vehicleViewHolder.driverName.text = driver.name
            setImageCircle(driverImage, driver.image)
        } else {
            driverContainer.visibility = View.INVISIBLE
            driverImage.visibility = View.GONE
        }

        // A new listener is made on each bind and captures this vehicle, so a tap reports the item
        // currently shown.
        vehicleViewHolder.itemView.setOnClickListener { vehicleViewHolder.onClickListener.onVehicleClick(it, vehicle) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        VehicleViewHolder(
            ItemAdminVehicleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            picasso,
            onClickListener
        )

    interface VehicleClickListener {
        fun onVehicleClick(view: View, vehicle: VehicleItem)
    }

    /**
     * Keeps the Picasso instance and listener the adapter passed in, and maps the binding's views
     * to named fields once, at creation.
     */
    class VehicleViewHolder(
        binding: ItemAdminVehicleBinding,
        val picasso: Picasso,
        val onClickListener: VehicleClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        val healthStatusFlag = binding.divider
        val driverImage = binding.imageView
        val driverName = binding.textView
        val driverContainer = binding.group
        val vehicleImage = binding.imageView2
        val vehicleName = binding.textView2
        val vehicleStatus = binding.textView3
    }
}
