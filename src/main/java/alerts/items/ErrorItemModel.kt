/*
 * Error list row with text and a retry-button flag; id defaults to 0.
 */
package alerts.items

data class ErrorItemModel(
    val id: Int = 0,
    val text: CharSequence,
    val showRetry: Boolean
) : ListItem
