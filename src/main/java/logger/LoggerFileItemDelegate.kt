/*
 * Lets a delegating list adapter show LoggerFileItem rows. accepts picks out those items, and
 * createViewHolder inflates the item_logger_file binding. bindViewHolder then fills in the file
 * name and attaches the open and menu callbacks.
 */
package logger

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.moj.mobile.android.fleet.R
import androidx.recyclerview.widget.RecyclerView
import io.moj.mobile.android.fleet.library.logger.databinding.ItemLoggerFileBinding
import model.LoggerFileItem
import ui.delegate2.AdapterDelegate

/** A log file row: a tap opens the file, the row's menu icon opens its actions. */
class LoggerFileItemDelegate(
    context: Context,
    private val onOpen: (LoggerFileItem) -> Unit,
    private val onMenu: (View, LoggerFileItem) -> Unit,
) : AdapterDelegate(context) {

    override fun accepts(item: ListItem, position: Int): Boolean = item is LoggerFileItem

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemLoggerFileBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // Both casts hold only because accepts lets through only LoggerFileItem and
        // createViewHolder builds this ViewHolder type.
        val root = (viewHolder as ViewHolder).binding.root
        val file = item as LoggerFileItem
        // The !! throws if the inflated row lacks tv_log, and the same holds for iv_menu below.
        root.findViewById<TextView>(R.id.tv_log)!!.text = file.name
        // Listeners are set again on each bind, so a recycled row calls back with its current item
        // rather than an earlier one.
        root.setOnClickListener { onOpen(file) }
        root.findViewById<View>(R.id.iv_menu)!!.setOnClickListener { onMenu(it, file) }
    }

    override fun getLayoutId(): Int = R.layout.item_logger_file

    private class ViewHolder(val binding: ItemLoggerFileBinding) : RecyclerView.ViewHolder(binding.root)
}
