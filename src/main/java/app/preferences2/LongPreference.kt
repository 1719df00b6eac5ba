/*
 * Stores a single Long under one fixed key in SharedPreferences.
 */
package app.preferences2

import android.content.SharedPreferences
import app.util.coroutines.SuspendAction

class LongPreference(
    private val sharedPreference: SharedPreferences,
    private val key: String
) : SuspendAction<Long> {
    /**
     * Returns 0 when the key has never been written.
     */
    override suspend fun load(): Long = sharedPreference.getLong(key, 0L)

    override suspend fun toggle(value: Long) {
        sharedPreference.edit().putLong(key, value).apply()
    }
}
