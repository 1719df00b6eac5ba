/*
 * Stateless singleton ListItem for a divider row that carries no data.
 */
package alerts.items

object DividerItemModel : ListItem
