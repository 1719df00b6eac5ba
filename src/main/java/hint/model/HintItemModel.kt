/*
 * A list item that holds one hint string; being a data class, it compares by value.
 */
package hint.model

import alerts.items.ListItem

data class HintItemModel(
    val hint: String
) : ListItem
