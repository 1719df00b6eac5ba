/*
 * Placeholder list row showing text, with an Int spacing that defaults to 0.
 */
package alerts.items

data class TextPlaceholderItemModel(
    val text: CharSequence,
    val spacing: Int = 0
): ListItem
