/*
 * Feeds the services grid. Row 0 is a static header with no bound data, each later row binds the
 * service one position earlier, and setItems replaces the whole list and redraws every row.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.databinding.ItemServiceBinding
import io.moj.mobile.android.fleet.feature.shared.services.list.view.model.ServiceVO

/**
 * The services grid: a full-width header row (item_services_header) followed by one card per
 * service. The view type of each row is its layout id.
 */
class ServicesAdapter(
    context: Context,
    private val listener: ServiceViewHolder.ServiceClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var services: List<ServiceVO> = emptyList()

    fun setItems(items: List<ServiceVO>) {
        services = items
        notifyDataSetChanged()
    }

    /**
     * The count is one more than the number of services, for the header, so an empty list still
     * shows the header alone.
     */
    override fun getItemCount(): Int = services.size + 1

    /**
     * Layout ids double as view types, so onCreateViewHolder can inflate the header directly from
     * its type.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) R.layout.item_services_header else R.layout.item_service

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == R.layout.item_services_header) {
            object : RecyclerView.ViewHolder(inflater.inflate(viewType, parent, false)) {}
        } else {
            ServiceViewHolder(ItemServiceBinding.inflate(inflater, parent, false), listener)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 1 binds services[0]. The header's holder is not a ServiceViewHolder, so it is
        // skipped.
        if (holder is ServiceViewHolder) holder.bind(services[position - 1])
    }
}
