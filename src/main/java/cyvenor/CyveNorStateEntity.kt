/*
 * Holds two flags: whether a subscription is active and whether any devices exist.
 */
package cyvenor

data class CyveNorStateEntity(
    val subscriptionActive: Boolean,
    val hasAnyDevices: Boolean,
)
