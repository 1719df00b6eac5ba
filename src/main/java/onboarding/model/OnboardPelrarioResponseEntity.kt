/*
 * Batch onboarding result with an overall error flag and nullable per-device items.
 */
package onboarding.model

data class OnboardPelrarioResponseEntity(val hadError: Boolean, val responses: ArrayList<OnboardPelrarioResponseItemEntity>?)
