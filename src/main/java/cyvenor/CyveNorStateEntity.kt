package cyvenor

/**
 * State read by the admin launch gate: subscription status and whether any device exists.
 */
internal data class CyveNorStateEntity(
    val subscriptionActive: Boolean,
    val hasAnyDevices: Boolean,
)
