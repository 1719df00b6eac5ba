/*
 * Declares suspending calls for a cached lookup, report submission and fetching details.
 */
package app.network

import java.io.Serializable

interface ApiService {
    suspend fun loadCached(key: String): Serializable

    suspend fun submitReport(name: String, key: String, str: String)

    suspend fun fetchDetails(vrm: String)
}
