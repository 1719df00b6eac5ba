/*
 * Inflates any LayoutItem by using its layout id as the RecyclerView view type. Each static row
 * kind therefore gets its own view type, and its views are never bound with data.
 */
package layoutitem

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.delegate2.AdapterDelegate

class LayoutItemDelegate(context: Context) : AdapterDelegate(context) {

  /**
   * Both this and createViewHolder throw, since no single layout fits; createDelegateViewHolder
   * takes the layout from viewType instead.
   */
  override fun getLayoutId(): Int = throw UnsupportedOperationException()

  override fun getItemViewType(item: ListItem): Int = (item as LayoutItem).layoutId

  override fun accepts(item: ListItem, position: Int) = item is LayoutItem

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
    // Do nothing.
  }

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    throw UnsupportedOperationException()
  }

  override fun createDelegateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The view type is the item's layout id.
    return LayoutItemViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
  }

  class LayoutItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
