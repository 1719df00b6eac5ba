/*
 * Adapts a TextFieldSelectionManager to Disposable, so disposing it calls the manager's l method.
 */
package app.compose.input

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import runtime.Disposable

internal class TextFieldSelectionDisposable(val selectionManager: TextFieldSelectionManager) :
    Disposable {
    override fun dispose() {
        selectionManager.l()
    }
}
