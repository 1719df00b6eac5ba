package io.moj.mobile.android.fleet.feature.calverel.ui.clipsHome

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class FilterActionClickListener(
    private val dialog: ClipsHomeFiltersBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {
    companion object {
        const val APPLY = 0
        const val CLEAR = 1
    }

    /**
     * Any action other than APPLY is handled as CLEAR.
     */
    override fun onClick(v: View?) {
        when (action) {
            APPLY -> {
                dialog.apply {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Publishes a copy so later edits to selectedTypes do not alter the view
                        // model's value.
                        dialog.getViewModel().selectedEventTypes.value = selectedTypes.toList()
                        dialog.dismiss()
                    }
                }
            }
            else -> {
                dialog.apply {
                    // Clears locally and refreshes the checkboxes before publishing the empty
                    // filter and dismissing.
                    selectedTypes.clear()
                    adapter.setItems(dialog.buildFilterItems())
                    viewLifecycleOwner.lifecycleScope.launch {
                        dialog.getViewModel().selectedEventTypes.value = selectedTypes.toList()
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
