/*
 * Copies an edit field's text into a MutableStateFlow once each change has finished, and ignores
 * the before and during callbacks.
 */
package app.ui.listeners

import kotlinx.coroutines.flow.MutableStateFlow
import android.text.Editable
import android.text.TextWatcher

class TextSyncWatcher(val flow: MutableStateFlow<String>) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable becomes an empty string, so the flow never holds null.
        flow.value = editable?.toString().orEmpty()
    }
}
