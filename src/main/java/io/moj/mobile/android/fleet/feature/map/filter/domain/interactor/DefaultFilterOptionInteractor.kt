/*
 * Reads and stores filter options through a local listing source without letting exceptions
 * escape. Loading turns the outcome of getItems into a Resource2, and saving reports its outcome
 * as an ErrorResult.
 */
package io.moj.mobile.android.fleet.feature.map.filter.domain.interactor

import filter.interactor.FilterOptionsInteractor
import app.filter.FilterDataEntity
import listing.ListingLocalSource
import app.result2.toResult
import app.state.ErrorResult
import app.state.Resource2

internal class DefaultFilterOptionInteractor(private val repository: ListingLocalSource) :
    FilterOptionsInteractor {
    override suspend fun loadFilterOptions(): Resource2<List<FilterDataEntity>> {
        return runCatching {
            repository.getItems()
        }.toResult(null)
    }

    override suspend fun saveFilterOptions(filter: ArrayList<FilterDataEntity>): ErrorResult {
        val result = runCatching {
            repository.saveItems(filter)
        }
        // A null exception means saveItems returned normally, which maps to Dismissed; any thrown
        // exception is carried in Error.
        val error = result.exceptionOrNull()
        return if (error == null) ErrorResult.Dismissed else ErrorResult.Error(error)
    }
}
