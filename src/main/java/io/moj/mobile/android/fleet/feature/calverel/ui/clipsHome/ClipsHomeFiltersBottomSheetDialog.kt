/*
 * Shows a bottom sheet of checkboxes, one per clip event type, where the user picks which types
 * filter the clips list. Selections start from the shared view model's selectedEventTypes and are
 * then edited in the local selectedTypes list as boxes are toggled. Each toggle rebuilds the
 * checkbox models from that list. FilterActionClickListener, attached to the Apply and Clear
 * buttons, writes the list back to the view model and closes the sheet.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.clipsHome

import ui.delegate.DelegateAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import decoration.ListDividerDecoration as DividerDecoration
import ui.delegate2.CheckboxItemDelegate
import io.moj.mobile.android.fleet.base.view.fragment.BaseBottomSheetDialog
import io.moj.mobile.android.fleet.feature.calverel.R
import io.moj.mobile.android.fleet.feature.calverel.databinding.DialogBottomSheetClipsHomeFiltersBinding
import io.moj.mobile.android.fleet.feature.calverel.domain.model.ClipEventType
import alerts.items.CheckboxItemModel
import androidx.appcompat.content.res.AppCompatResources
import ui.delegate.DelegateAdapter.Companion.setItems

class ClipsHomeFiltersBottomSheetDialog : BaseBottomSheetDialog<ClipsHomeFragmentVM, DialogBottomSheetClipsHomeFiltersBinding>() {

    /**
     * Resolves the view model from the parent fragment, so the sheet and the clips screen share
     * one ClipsHomeFragmentVM.
     */
    override fun getVMOwnerDefinition(): Lazy<ViewModelStoreOwner> = lazy { requireParentFragment() }

    val selectedTypes = ArrayList<ClipEventType>()
    lateinit var adapter: DelegateAdapter
    lateinit var currentFilterItems: ArrayList<CheckboxItemModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeded only once here, before any view exists; toggles change this copy, not the view
        // model, until a button is pressed.
        selectedTypes.addAll(viewModel.selectedEventTypes.value)
        currentFilterItems = buildFilterItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DelegateAdapter(requireContext())
            .apply { addDelegate(CheckboxItemDelegate(requireContext(), ::onItemChecked)) }
            .also { it.setItems(currentFilterItems) }

        fun setupFields() {
            val decoration = DividerDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                true
            ).apply {
                divider = AppCompatResources.getDrawable(requireContext(), R.drawable.divider_single_horizontal_inset)!!
            }
            binding.filterList.adapter = adapter
            binding.filterList.addItemDecoration(decoration)

            binding.applyButton.setOnClickListener(FilterActionClickListener(this@ClipsHomeFiltersBottomSheetDialog, FilterActionClickListener.APPLY))
            binding.clearButton.setOnClickListener(FilterActionClickListener(this@ClipsHomeFiltersBottomSheetDialog, FilterActionClickListener.CLEAR))
        }
        setupFields()
    }

    private fun onItemChecked(item: CheckboxItemModel, checked: Boolean) {
        // Items are matched to types by databaseKey; an id that matches no type clears every
        // selection instead.
        val changedType = ClipEventType.entries.find { it.databaseKey == item.id }

        if (changedType == null) {
            selectedTypes.clear()
        } else {
            if (checked) {
                selectedTypes.add(changedType)
            } else {
                selectedTypes.remove(changedType)
            }
        }

        // Rebuilt from selectedTypes so the checked flag on every item mirrors the current
        // selection.
        currentFilterItems = buildFilterItems()
        adapter.items.clear()
        adapter.items.addAll(currentFilterItems)
    }

    fun buildFilterItems(): ArrayList<CheckboxItemModel> {
        return ClipEventType.entries
            .sortedBy { it }
            .map { CheckboxItemModel(it.databaseKey, getString(it.filterStringDisplayRes), selectedTypes.contains(it), false) }
            .toCollection(ArrayList())
    }
}
