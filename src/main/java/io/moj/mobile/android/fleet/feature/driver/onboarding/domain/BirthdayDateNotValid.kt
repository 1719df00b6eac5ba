/*
 * Singleton error for a birthday date that fails validation, with a fixed message.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.domain

internal object BirthdayDateNotValid : RuntimeException("Birthday date not valid!")
