/*
 * Singleton error for an email that fails validation, with a fixed message.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.domain

internal object EmailNotValid : RuntimeException("Email not valid!")
