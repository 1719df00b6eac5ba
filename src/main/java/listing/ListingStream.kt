/*
 * Exposes filter data entities as a Flow of lists.
 */
package listing

import kotlinx.coroutines.flow.Flow

import app.filter.FilterDataEntity

interface ListingStream {
    fun stream(): Flow<List<FilterDataEntity>>
}
