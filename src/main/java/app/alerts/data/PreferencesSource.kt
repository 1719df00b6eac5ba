/*
 * Declares a single suspending load that returns a CyveNorStateEntity.
 */
package app.alerts.data

import cyvenor.CyveNorStateEntity

interface PreferencesSource {
    suspend fun load(): CyveNorStateEntity
}
