/*
 * Contract for a menu entry: its sort order, id, and icon and title resource ints.
 */
package menu.item

interface MenuItem2 {
    val order: Int
    val itemId: Int
    val icon: Int
    val titleRes: Int
}
