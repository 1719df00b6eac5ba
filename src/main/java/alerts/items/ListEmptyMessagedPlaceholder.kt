/*
 * Empty-list placeholder with an Int title and an Int message that defaults to 0.
 */
package alerts.items

data class ListEmptyMessagedPlaceholder(
    val title: Int,
    val message: Int = 0
) : ListItem
