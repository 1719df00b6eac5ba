package textinput

import android.widget.EditText
import watchers.ExpirationDateWatcher

/** Binding adapter of the licence form's date field: the typed digits are shown as MM/dd/yyyy. */
object EditTextAdapter {
    @JvmStatic
    fun editTextAdapterSet(editText: EditText) {
        ExpirationDateWatcher.attach(editText)
    }
}
