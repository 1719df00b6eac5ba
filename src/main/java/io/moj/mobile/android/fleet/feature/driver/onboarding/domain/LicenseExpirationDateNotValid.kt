/*
 * Singleton error for a licence expiration date that fails validation, with a fixed message.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.domain

internal object LicenseExpirationDateNotValid : RuntimeException("License expiration date not valid!")
