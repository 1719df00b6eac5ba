/*
 * Singleton marker row that FleetListAdapter matches by equality and renders.
 */
package app.ui.fleet

import alerts.items.ListItem

internal object AddFleetItem : ListItem
