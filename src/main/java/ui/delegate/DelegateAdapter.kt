/*
 * Routes each list item to the first registered AdapterDelegate that accepts it, caching that
 * delegate under its view type so RecyclerView's create, bind and recycle calls reach it. Items
 * sit in one mutable list, replaced either with a computed diff or a full refresh.
 */
package ui.delegate

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import alerts.items.ListItem
import ui.delegate2.AdapterDelegate

open class DelegateAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Registration order sets priority, and delegates must be added before any item is shown.
     */
    val delegates = arrayListOf<AdapterDelegate>()

    private val viewTypeDelegates = SparseArray<AdapterDelegate>()

    val items = arrayListOf<ListItem>()

    fun addDelegate(delegate: AdapterDelegate) {
        delegates.add(delegate)
        delegate.adapter = this
    }

    fun updateItems(items: List<ListItem>, diffCallback: DiffUtil.Callback) {
        this.items.run {
            clear()
            addAll(items)
        }
        // Items are already replaced here, so the callback must compare its own old and new lists,
        // not read items.
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
    }

    /** Shows [items] in place of the current ones. */
    fun submitList(items: List<ListItem>) = setItems(items)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // An item that no delegate accepts throws, so every item type needs a delegate.
        val delegate = delegates.firstOrNull { delegate ->
            delegate.accepts(item, position)
        } ?: throw NullPointerException("Delegate for item in position $position not found")
        // Remember which delegate serves this view type for create/bind/recycle
        viewTypeDelegates.put(delegate.getItemViewType(item), delegate)
        return delegate.getItemViewType(item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        viewTypeDelegates.get(holder.itemViewType).apply {
            bindViewHolder(holder, items[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Relies on getItemViewType having cached a delegate for this type, which RecyclerView
        // requests before creating holders.
        return viewTypeDelegates.get(viewType).createDelegateViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        viewTypeDelegates.get(holder.itemViewType).onViewRecycled(holder)
    }

    companion object {

        fun DelegateAdapter.setItems(items: List<ListItem>) {
            this.items.run {
                clear()
                addAll(items)
            }
            // Rebinds every row without a diff or change animations.
            notifyDataSetChanged()
        }
    }
}
