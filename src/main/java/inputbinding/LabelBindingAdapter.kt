package inputbinding

import com.google.android.material.textfield.TextInputLayout

/**
 * Binding adapter for the error label of an input layout: an empty or missing text clears it.
 */
object LabelBindingAdapter {
    @JvmStatic
    fun setErrorText(layout: TextInputLayout, text: String?) {
        layout.error = text?.takeIf { it.isNotEmpty() }
    }
}
