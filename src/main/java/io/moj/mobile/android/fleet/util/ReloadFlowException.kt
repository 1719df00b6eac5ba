/*
 * A single shared exception object that carries no message or cause.
 */
package io.moj.mobile.android.fleet.util

object ReloadFlowException : Exception()
