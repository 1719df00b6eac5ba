/*
 * Suspending read-only access to the list of filter data entities.
 */
package listing

import app.filter.FilterDataEntity

interface ListingRepository {
    suspend fun getItems(): List<FilterDataEntity>
}
