/*
 * Loads a cached value for a String key: it looks the key up in manager.h and returns null when
 * the key is empty or missing, or when the entry's w() is 0. Otherwise it passes the key to v or
 * G, then returns that key's value from a copy of manager.j's entries.
 */
package analytics.cache

import android.text.TextUtils
import com.google.android.gms.measurement.internal.d_2
import i6.i_2

class CachedAppInfoLoader(
    val manager: d_2,
    index: Int,
) : R.o_2(20) {

    override fun a(key: Any?): Any? {
        // A null or non-String key makes this cast throw instead of returning null.
        val app = key as String
        i_2.e(app)

        manager.k()
        i_2.e(app)
        var info = when {
            TextUtils.isEmpty(app) -> null
            manager.h[app] == null -> null
            else -> {
                val apps = manager.h
                apps[app]
            }
        }
        if (info == null || info.w() == 0) { return null }

        when (app in manager.h && manager.h[app] != null) {
            true -> manager.v(app, manager.h[app]!!)
            else -> manager.G(app)
        }

        // Copy the cache entries under its lock before looking up the key
        val cache = manager.j
        // The copy is made while holding cache.c, so the final lookup reads a stable copy after
        // the lock is released.
        val snapshot = LinkedHashMap<Any?, Any?>()
        synchronized(cache.c) {
            for (entry in cache.b.a.entries) {
                snapshot[entry.key] = entry.value
            }
        }
        return snapshot[app]
    }
}
