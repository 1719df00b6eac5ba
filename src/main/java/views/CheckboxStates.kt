package views

/** Drawable state sets of IndeterminateCheckbox. */
object CheckboxStates {
    /** Merged into the drawable state while the checkbox is neither checked nor unchecked. */
    @JvmField
    val indeterminateStateSet = intArrayOf(com.google.android.material.R.attr.state_indeterminate)
}
