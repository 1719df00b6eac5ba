/*
 * Contract for deciding whether the running app must be updated.
 */
package fleet.config.remote

interface ForceUpdateChecker {
    fun isForceUpdateRequired(): Boolean?
}
