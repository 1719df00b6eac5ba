/*
 * Callbacks a hosted fragment implements to react to bottom-sheet slides, state changes and height
 * updates.
 */
package app.fragment.sheet

import android.view.View

interface SheetStateListener {
    fun onSheetSlide(bottomSheet: View)
    fun onSheetStateChanged(bottomSheet: View, newState: Int, headerOffset: Int)
    fun onSheetStateUpdate(baseHeight: Int, bottomSheet: View)
}
