/*
 * Shows each OnboardingDeviceItem as a row through view binding. accepts picks the items, and
 * createViewHolder inflates a row into a ViewHolder that keeps its binding. bindViewHolder then
 * fills the row and sets the tap that passes the item to onItemClick.
 */
package devicelist

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.core.domain.ImageVO
import io.moj.mobile.android.fleet.feature.onboardingDevice.R
import io.moj.mobile.android.fleet.feature.onboardingDevice.databinding.ItemOnboardingDeviceBinding
import io.moj.mobile.android.fleet.feature.onboardingDevice.ui.model.OnboardingDeviceItem
import ui.delegate2.AdapterDelegate

/** A device of the onboarding lists: its kind's picture and its serial; a tap hands the item on. */
class DeviceItemDelegate(
    context: Context,
    private val onItemClick: (OnboardingDeviceItem) -> Unit
) : AdapterDelegate(context) {

    override fun getLayoutId(): Int = R.layout.item_onboarding_device

    override fun accepts(item: ListItem, position: Int): Boolean = item is OnboardingDeviceItem

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemOnboardingDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // Both casts assume the holder came from createViewHolder and the item passed accepts; any
        // other pair throws ClassCastException.
        val binding = (viewHolder as ViewHolder).binding
        val device = item as OnboardingDeviceItem
        // The name view shows the imei, not a name.
        binding.deviceName.text = device.imei
        (device.type.listImage as? ImageVO.Resource)?.let { binding.deviceImage.setImageResource(it.resourceId) }
        // The listener is set again on every bind, replacing the one a recycled row had, so a tap
        // reports the item now shown.
        binding.root.setOnClickListener { onItemClick(device) }
    }

    class ViewHolder(val binding: ItemOnboardingDeviceBinding) : RecyclerView.ViewHolder(binding.root)
}
