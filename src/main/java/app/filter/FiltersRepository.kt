package app.filter

import kotlinx.coroutines.flow.Flow

/**
 * The stored map filters, as groups for the dashboard.
 */
interface FiltersRepository {
    val filters: Flow<List<FilterGroup>>
}
