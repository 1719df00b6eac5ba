/*
 * An adapter delegate for ErrorItem rows. It shows a readable form of the error, and its retry
 * button asks the listener for more items at the same end of the list.
 */
package app.timeline2

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ErrorMessages
import io.moj.mobile.android.fleet.R
import items.ErrorItem
import timelineitems.LoadMoreItem
import ui.delegate2.AdapterDelegate

/** A failed load of more days, with a button that asks the listener to load them again. */
class RetryAdapter(context: Context, private val retryListener: RetryListener) : AdapterDelegate(context) {
    override fun getLayoutId(): Int = R.layout.item_timeline_error

    override fun accepts(item: ListItem, position: Int) = item is ErrorItem

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RetryHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // The casts depend on this delegate being bound only to items that accepts matched, and
        // only to holders it created itself.
        val error = item as ErrorItem
        val holder = viewHolder as RetryHolder
        holder.message.text = ErrorMessages.getDisplayMessage(context, error.cause)
        // isBottom is passed into the LoadMoreItem so the listener knows which end of the list to
        // reload.
        holder.retry.setOnClickListener { retryListener.onMeasurementUnitChanged(LoadMoreItem(error.isBottom)) }
    }

    class RetryHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail straight away if the layout is missing either view.
         */
        val retry: View = view.findViewById(R.id.buttonRetry)!!
        val message: TextView = view.findViewById(R.id.title)!!
    }

    interface RetryListener {
        fun onMeasurementUnitChanged(event: LoadMoreItem)
    }
}
