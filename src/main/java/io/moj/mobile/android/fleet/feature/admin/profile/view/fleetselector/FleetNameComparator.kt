/*
 * Orders fleet view objects by the natural ordering of their display names, using compareValues.
 */
package io.moj.mobile.android.fleet.feature.admin.profile.view.fleetselector

import app.ui.fleet.FleetVO

class FleetNameComparator : Comparator<FleetVO> {
    override fun compare(o1: FleetVO, o2: FleetVO): Int = compareValues(o1.displayName, o2.displayName)
}
