/*
 * Stateless singleton ListItem for a loading row that carries no fields.
 */
package alerts.items

object LoadingItemModel : ListItem
