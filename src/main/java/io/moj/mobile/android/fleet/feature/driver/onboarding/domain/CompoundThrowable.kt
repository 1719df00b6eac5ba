/*
 * Wraps any number of throwables into one exception, keeping them in the order given.
 */
package io.moj.mobile.android.fleet.feature.driver.onboarding.domain

internal class CompoundThrowable(vararg val throwable: Throwable) : RuntimeException()
