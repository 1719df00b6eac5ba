/*
 * Wraps a service card's data binding. The click listener is set once when the holder is created,
 * while bind only swaps the item.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.databinding.ItemServiceBinding
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO

/** One service card of the services grid; a tap goes to [ServiceClickListener.onServiceSelected]. */
class ServiceViewHolder(
    private val binding: ItemServiceBinding,
    listener: ServiceClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setClickListener(listener)
    }

    fun bind(service: ServiceVO) {
        binding.setItem(service)
        // Applies the new item at once, so a recycled card shows it without waiting for the
        // binding's next scheduled pass.
        binding.executePendingBindings()
    }

    interface ServiceClickListener {
        fun onServiceSelected(service: ServiceVO)
    }
}
