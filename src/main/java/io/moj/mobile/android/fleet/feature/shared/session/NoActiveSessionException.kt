/*
 * Single shared exception instance signalling that no session is currently active.
 */
package io.moj.mobile.android.fleet.feature.shared.session

object NoActiveSessionException : RuntimeException("There are no active sessions")
