/*
 * List row for one fleeted driver, with photo, display name and checked state.
 */
package lorlevia

import alerts.items.ListItem

import io.moj.mobile.android.fleet.core.domain.ImageVO

data class LorleViaDriverItemModel(
	val fleetedDriverId: String,
	val photoVO: ImageVO,
	val displayName: String,
	val checked: Boolean,
) : ListItem
