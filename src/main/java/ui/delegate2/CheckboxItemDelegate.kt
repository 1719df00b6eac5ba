/*
 * Shows CheckboxItemModel rows built from item_checkbox, with the label, checked state and enabled
 * state copied from the model. A tap on either the row or the checkbox reads the item again at the
 * bound position and reports the opposite of its checked flag to onItemChecked. The delegate never
 * changes the model itself, so the caller's callback must update the list for the new state to
 * appear.
 */
package ui.delegate2

import alerts.items.CheckboxItemModel
import alerts.items.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.BindingViewHolder
import io.moj.mobile.android.fleet.feature.R
import io.moj.mobile.android.fleet.feature.databinding.ItemCheckboxBinding

class CheckboxItemDelegate(
    ctx: Context,
    val onItemChecked: (item: CheckboxItemModel, checked: Boolean) -> Unit
) : AdapterDelegate(ctx) {
    /**
     * By default this id also serves as the delegate's view type, through getItemViewType.
     */
    override fun getLayoutId(): Int = R.layout.item_checkbox

    override fun accepts(item: ListItem, position: Int) = item is CheckboxItemModel

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CheckboxViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_checkbox, parent, false))
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // Throws ClassCastException if the holder was made by a different delegate, so accepts and
        // createViewHolder must stay paired.
        val binding = (viewHolder as CheckboxViewHolder).binding
        val checkboxItemModel = item as CheckboxItemModel

        binding.text.setText(checkboxItemModel.text)
        binding.checkbox.setChecked(checkboxItemModel.checked)
        // A disabled model leaves the box visible but not enabled.
        binding.checkbox.setEnabled(!checkboxItemModel.disabled)

        // The item is fetched when the tap happens, not at bind time. If the model at that
        // position is checked, the callback gets false. getItemTyped returns null on a type
        // mismatch, so the tap is ignored, and it throws if no adapter is attached.
        binding.root.setOnClickListener {
            val clickedItem = getItemTyped<CheckboxItemModel>(position)
            if (clickedItem != null) {
                onItemChecked(clickedItem, !clickedItem.checked)
            }
        }
        // The checkbox handles its own taps instead of passing them to the row, so it needs the
        // same handler.
        binding.checkbox.setOnClickListener {
            val clickedItem = getItemTyped<CheckboxItemModel>(position)
            if (clickedItem != null) {
                onItemChecked(clickedItem, !clickedItem.checked)
            }
        }
    }

    /**
     * Gives bindViewHolder the generated ItemCheckboxBinding for the inflated view.
     */
    class CheckboxViewHolder(view: View) : BindingViewHolder<ItemCheckboxBinding>(view,
        ItemCheckboxBinding::class)
}
