/*
 * Singleton error for a phone number that fails validation, with a fixed message.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.domain

internal object PhoneNumberNotValid : RuntimeException("Phone number not valid!")
