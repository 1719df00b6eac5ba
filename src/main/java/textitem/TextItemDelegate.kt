/*
 * Shows TextItem rows through data binding. The view holder is built from the inflated binding and
 * the selection callback. Each bind stores the item and that callback in the binding's variables
 * for the layout's expressions to use.
 */
package textitem

import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import driver.license.TextItemCallback
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.databinding.ItemTextItemBinding
import io.moj.mobile.android.fleet.feature.shared.driver.profile.view.license.stateList.list.model.TextItem
import ui.delegate2.AdapterDelegate

class TextItemDelegate(
  context: Context,
  val textItemSelectedListener: TextItemCallback
) : AdapterDelegate(context) {

  override fun getLayoutId(): Int {
    return R.layout.item_text_item
  }

  override fun accepts(item: ListItem, position: Int): Boolean {
    return item is TextItem
  }

  override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
    val itemType = item as TextItem
    with((holder as TextItemViewHolder).binding) {
      this.item = itemType
      // The callback comes from the holder, which received it at creation, so every row shares the
      // one listener given to this delegate.
      selectListener = holder.selectListener
    }
  }

  override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding = ItemTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return TextItemViewHolder(binding, textItemSelectedListener)
  }

  class TextItemViewHolder(val binding: ItemTextItemBinding, val selectListener: TextItemCallback) :
    RecyclerView.ViewHolder(binding.root)
}
