/*
 * Suspending check of whether one feature flag is on.
 */
package featureflags

interface FeatureFlagSource {
    suspend fun isEnabled(): Boolean
}
