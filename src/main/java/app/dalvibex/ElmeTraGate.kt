/*
 * Exposes one suspending check that reports readiness as true or false.
 */
package app.dalvibex

interface ElmeTraGate {
    suspend fun isReady(): Boolean
}
