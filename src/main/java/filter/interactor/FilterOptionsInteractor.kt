package filter.interactor

import app.filter.FilterDataEntity
import app.state.ErrorResult
import app.state.Resource2

/**
 * Loads and saves the map filter options.
 */
interface FilterOptionsInteractor {
    suspend fun loadFilterOptions(): Resource2<List<FilterDataEntity>>

    suspend fun saveFilterOptions(filter: ArrayList<FilterDataEntity>): ErrorResult
}
