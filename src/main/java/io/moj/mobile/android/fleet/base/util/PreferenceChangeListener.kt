/*
 * Forwards one AppPreferences key's changes into a coroutine channel, so callers can observe the
 * setting as a stream; the listener must be registered on the preferences file that holds that
 * key.
 */
package io.moj.mobile.android.fleet.base.util

import android.content.Context
import android.content.SharedPreferences
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.base.util.extension.trySendSafely
import kotlinx.coroutines.channels.SendChannel

/**
 * Sends the new value of [preference] to [channel] whenever that key changes.
 */
internal class PreferenceChangeListener(
    private val preference: AppPreferences,
    private val channel: SendChannel<String>,
    private val context: Context,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The sharedPreferences argument is unused: the value is read again through getValue, and a
     * change to any other key, or a null key, sends nothing.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == preference.key) channel.trySendSafely(preference.getValue(context))
    }
}
