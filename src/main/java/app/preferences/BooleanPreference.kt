/*
 * Keeps a boolean under one SharedPreferences key, defaulting to true when unset.
 */
package app.preferences

import android.content.SharedPreferences

import app.util.coroutines.SuspendAction

class BooleanPreference(
    private val sharedPreference: SharedPreferences,
    private val key: String
): SuspendAction<Boolean> {

    override suspend fun load() : Boolean {
        return sharedPreference.getBoolean(key, true)
    }

    /**
     * Stores value as given rather than flipping it; apply() writes asynchronously.
     */
    override suspend fun toggle(value: Boolean) {
        sharedPreference.edit().putBoolean(key, value).apply()
    }
}
