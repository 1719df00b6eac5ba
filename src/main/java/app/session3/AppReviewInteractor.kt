/*
 * Declares suspending operations that connect, check the connection and disconnect.
 */
package app.session3

interface AppReviewInteractor {
    suspend fun connect()
    suspend fun checkConnection(): Boolean
    suspend fun disconnect()
}
