/*
 * Shows ErrorItemModel rows from item_detailed_error, with the model's text as the title and a
 * retry button only when showRetry is true. A tap on the visible button passes the bound model to
 * onRetry, leaving the retry itself to the caller.
 */
package ui.delegate2

import alerts.items.ErrorItemModel
import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.feature.R

class RetryItemDelegate(
    context: Context,
    private val onRetry: (item: ErrorItemModel) -> Unit
) : AdapterDelegate(context) {
    override fun getLayoutId(): Int = R.layout.item_detailed_error

    override fun accepts(item: ListItem, position: Int): Boolean {
        return item is ErrorItemModel
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detailed_error, parent, false)
        return RetryViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        val viewHolder = viewHolder as RetryViewHolder
        val errorItemModel = item as ErrorItemModel

        viewHolder.titleView.text = errorItemModel.text
        // GONE removes the button from layout instead of just hiding it, so the title takes the
        // freed space.
        viewHolder.retry.visibility = if (errorItemModel.showRetry) View.VISIBLE else View.GONE

        // The listener is set only when the button is shown. A recycled holder whose button is now
        // gone can keep an older listener, but that button cannot be tapped.
        if (viewHolder.retry.visibility == View.VISIBLE) {
            viewHolder.retry.setOnClickListener {
                // Unlike the checkbox delegate, this passes the model captured at bind time, not
                // one re-read by position.
                onRetry(errorItemModel)
            }
        }
    }

    class RetryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The not-null assertions throw when the layout lacks either id, which shows up on the
         * first holder created.
         */
        val titleView = view.findViewById<TextView>(R.id.poiTitleText)!!
        val retry = view.findViewById<Button>(R.id.button_id)!!
    }
}
