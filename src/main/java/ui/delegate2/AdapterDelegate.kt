package ui.delegate2

import alerts.items.ListItem
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.simpleClassName
import logging.AppLogger
import ui.delegate.DelegateAdapter

/**
 * Base class for delegate adapters managing different types of view items in a RecyclerView.
 */
abstract class AdapterDelegate(val context: Context) {
    /** The parent adapter this delegate is attached to. */
    var adapter: DelegateAdapter? = null

    /**
     * Returns true if this delegate can handle [item] at [position].
     */
    abstract fun accepts(item: ListItem, position: Int): Boolean

    /**
     * Creates a ViewHolder for items of this delegate's type.
     */
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * Binds data to [viewHolder] at [position].
     */
    abstract fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int)

    /**
     * Returns the layout resource id for this delegate's views.
     */
    abstract fun getLayoutId(): Int

    /** Called when a holder this delegate created is recycled. */
    open fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {}

    /**
     * Retrieves the item at [index] cast to [T], or null if the cast fails.
     */
    fun <T : ListItem> getItemTyped(index: Int): T? {
        // Only ClassCastException is caught; an index out of range still propagates.
        return try {
            val owner = adapter
                ?: throw IllegalStateException("Delegate is not added to any recycler view's adapter")
            // Because of type erasure, this cast is unchecked here; a wrong type fails only when
            // the caller first uses the value as T.
            @Suppress("UNCHECKED_CAST") owner.items[index] as T
        } catch (e: ClassCastException) {
            AppLogger.logSevere(
                simpleClassName(),
                "Failed to cast item in position $index",
                e
            )
            // Callers must treat null as a cast failure that has already been logged.
            null
        }
    }

    /**
     * Returns the view type for [item]; defaults to the layout id.
     */
    open fun getItemViewType(item: ListItem): Int = getLayoutId()

    /**
     * Creates a ViewHolder for [parent]; [viewType] is ignored by default.
     */
    open fun createDelegateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        createViewHolder(parent)
}
