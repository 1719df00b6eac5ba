/*
 * Renders onboarding device rows as one delegate of a delegated RecyclerView adapter. accepts
 * claims only OnboardingDeviceItem entries, createViewHolder inflates the row layout, and
 * bindViewHolder fills the row with the IMEI and device image and wires the click callback.
 * Binding depends on accepts having routed the item here, because the holder and item are cast
 * without checks.
 */
package app.onboarding

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.BindingViewHolder
import io.moj.mobile.android.fleet.feature.image.util.binding.setImageVO
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.ItemOnboardingDeviceBinding
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model.OnboardingDeviceItem
import ui.delegate2.AdapterDelegate

class OnboardingDeviceAdapter(
    context: Context,
    private val onItemClick: (OnboardingDeviceItem) -> Unit,
) : AdapterDelegate(context) {

    override fun accepts(item: ListItem, position: Int): Boolean = item is OnboardingDeviceItem

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val holder = viewHolder as ViewHolder
        val device = item as OnboardingDeviceItem
        holder.textView.text = device.imei
        setImageVO(holder.imageView, device.type.listImage)
        // The listener is replaced on every bind, so a recycled row reports the device it
        // currently shows, not an earlier one.
        holder.binding.root.setOnClickListener { onItemClick(device) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates the same layout that getLayoutId reports. attachToRoot is false because
        // RecyclerView attaches the row view itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_device, parent, false))
    }

    override fun getLayoutId(): Int {
        return R.layout.item_onboarding_device
    }


    class ViewHolder(view: View) : BindingViewHolder<ItemOnboardingDeviceBinding>(view, ItemOnboardingDeviceBinding::class) {
        val imageView: ImageView = binding.deviceImage
        val textView: TextView = binding.deviceName
    }

}
