/*
 * Turns a stored preference into a cold flow of strings that stays open until the collector
 * cancels, then unregisters its listener.
 */
package io.moj.mobile.android.fleet.base.util

import android.content.Context
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.util.extension.trySendSafely
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun AppPreferences.asStringFlow(context: Context): Flow<String> {
  return callbackFlow {
    val sharedPrefs = AppPreferences.getPreferences(context)

    val listener = PreferenceChangeListener(this@asStringFlow, this, context)

    // Sent before the listener is registered, so every collector first receives the current value.
    trySendSafely(getValue(context))
    sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    // callbackFlow requires awaitClose; it suspends until cancellation and then removes the
    // listener.
    awaitClose { sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener) }
  }
}
