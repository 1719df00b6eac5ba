package flagpreference

import android.content.SharedPreferences
import app.util.coroutines.SuspendAction

/**
 * A boolean flag under one SharedPreferences key; an absent key reads as false, so the flag is off
 * until it is set.
 */
class FlagPreference(
    private val sharedPreference: SharedPreferences,
    private val key: String
) : SuspendAction<Boolean> {
    override suspend fun load(): Boolean = sharedPreference.getBoolean(key, false)

    override suspend fun toggle(value: Boolean) {
        sharedPreference.edit().putBoolean(key, value).apply()
    }
}
