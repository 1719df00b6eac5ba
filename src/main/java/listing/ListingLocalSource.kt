/*
 * Suspending local store of filter data: read, save and clear.
 */
package listing

import app.filter.FilterDataEntity

interface ListingLocalSource {
    suspend fun getItems(): List<FilterDataEntity>
    suspend fun saveItems(items: List<FilterDataEntity>)
    suspend fun clearItems()
}
