/*
 * Handles the filter sheet's two buttons. Apply publishes the sheet's selected types to the view
 * model. Clear empties them, unchecks every box and publishes the empty list. Both then dismiss
 * the sheet.
 */
package io.moj.mobile.android.fleet.feature.calverel.ui.clipsHome

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ui.delegate.DelegateAdapter.Companion.setItems

class FilterActionClickListener(
    private val dialog: ClipsHomeFiltersBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {
    companion object {
        const val APPLY = 0
        const val CLEAR = 1
    }

    override fun onClick(v: View?) {
        // Any action value other than APPLY takes the clear path.
        when (action) {
            APPLY -> {
                dialog.apply {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // toList copies the selection, so later edits to selectedTypes leave the
                        // published value unchanged.
                        viewModel.selectedEventTypes.value = selectedTypes.toList()
                        dismiss()
                    }
                }
            }
            else -> {
                dialog.apply {
                    selectedTypes.clear()
                    adapter.setItems(buildFilterItems())
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.selectedEventTypes.value = selectedTypes.toList()
                        dismiss()
                    }
                }
            }
        }
    }
}
