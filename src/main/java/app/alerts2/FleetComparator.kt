/*
 * Orders Fleet objects by their name field.
 */
package app.alerts2

import io.moj.mobile.android.fleet.base.data.fleet.Fleet
import java.util.Comparator

// Orders fleets by name
internal class FleetComparator<T> : Comparator<Fleet> {

    override fun compare(fleet: Fleet, other: Fleet): Int {
        // compareValues puts a null name before any non-null one and otherwise uses String natural
        // order, which is case-sensitive.
        return compareValues(fleet.name, other.name)
    }
}
