package app.filter

import app.selection.VehicleSelection
import calverel.filter.ClipFilter

/**
 * A map filter as the filter dialog and the dashboard show it: the status filter, whose active
 * flag switches the group on or off, and the marker kind (driver or vehicle) it draws.
 */
sealed class FilterGroup(open val filter: ClipFilter) {
    abstract val selection: VehicleSelection?

    abstract fun select(option: VehicleSelection)
}

/**
 * A filter with a choice of options; the selected option is the one whose flag is set.
 */
data class MultiOptionFilter(
    override val filter: ClipFilter,
    val options: List<VehicleSelection>,
) : FilterGroup(filter) {
    override val selection: VehicleSelection?
        get() = options.firstOrNull { it.selected }

    override fun select(option: VehicleSelection) {
        options.forEach { it.selected = it === option }
    }
}

/**
 * A filter with one fixed option.
 */
data class SingleOptionFilter(
    override val filter: ClipFilter,
    override val selection: VehicleSelection,
) : FilterGroup(filter) {
    override fun select(option: VehicleSelection) {
        selection.selected = option === selection
    }
}
