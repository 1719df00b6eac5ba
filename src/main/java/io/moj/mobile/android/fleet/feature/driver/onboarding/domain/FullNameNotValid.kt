/*
 * Singleton error for a full name that fails validation, with a fixed message.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.domain

internal object FullNameNotValid : RuntimeException("Full name not valid!")
