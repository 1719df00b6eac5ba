/*
 * Renders HintItemModel list items in a RecyclerView through an AdapterDelegate. accepts claims
 * the hint items, createViewHolder inflates the data-binding layout into a TitleHintViewHolder,
 * and bindViewHolder puts the model's hint on that binding.
 */
package vehicle.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import alerts.items.ListItem
import hint.model.HintItemModel
import io.moj.mobile.android.fleet.feature.vehicleList.R
import io.moj.mobile.android.fleet.feature.vehicleList.databinding.ItemTitleHintBinding
import ui.delegate2.AdapterDelegate

class TitleHintDelegate(context: Context) :
    AdapterDelegate(context) {

    override fun getLayoutId(): Int {
        return R.layout.item_title_hint
    }

    override fun accepts(item: ListItem, position: Int): Boolean {
        return item is HintItemModel
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem, position: Int) {
        // Both casts depend on accepts having matched this item and on createViewHolder having
        // built the holder, and any other type throws ClassCastException.
        val titleHintModel: HintItemModel = item as HintItemModel
        val vh: TitleHintViewHolder = holder as TitleHintViewHolder
        val binding: ItemTitleHintBinding = vh.binding
        // this is used to set the hint.
        binding.hint = titleHintModel.hint
        // Applies the new hint immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ItemTitleHintBinding = ItemTitleHintBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TitleHintViewHolder(binding)
    }

    class TitleHintViewHolder(val binding: ItemTitleHintBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
