/*
 * Immutable checkbox list row with id, label, checked state, and a disabled flag that defaults to
 * false.
 */
package alerts.items

data class CheckboxItemModel(
    val id: String,
    val text: String,
    val checked: Boolean,
    val disabled: Boolean = false
) : ListItem
