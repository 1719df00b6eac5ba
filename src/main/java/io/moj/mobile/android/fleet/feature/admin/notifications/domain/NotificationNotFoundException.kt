/*
 * Singleton exception raised when a requested notification cannot be found.
 */
package io.moj.mobile.android.fleet.feature.admin.notifications.domain

object NotificationNotFoundException : Exception("Notification not found exception")
