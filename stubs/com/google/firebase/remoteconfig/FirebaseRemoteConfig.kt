// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served on Maven
// Central). Keeps the members the app calls: settings, in-app defaults from an XML resource,
// fetch/activate and typed reads. There is no remote backend here, so a fetch brings no new
// values and the active values are the defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor() {
    private val defaults = HashMap<String, String>()
    private var fetched: Map<String, String>? = null
    private val active = HashMap<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads a `<defaultsMap><entry><key/><value/></entry></defaultsMap>` XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = context().resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { defaults[it] = parser.text.trim() }
                }
                XmlPullParser.END_TAG -> tag = null
            }
        }
        return Tasks.forResult(null)
    }

    /** No backend to reach: the fetch succeeds and holds no values besides the defaults. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> {
        fetched = emptyMap()
        return Tasks.forResult(null)
    }

    fun fetch(): Task<Void?> = fetch(settings.minimumFetchIntervalInSeconds)

    /** True when fetched values were made active. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        fetched = null
        val changed = values.any { (key, value) -> active[key] != value }
        active.putAll(values)
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean = getString(key).equals("true", ignoreCase = true)

    private fun context(): Context = FirebaseApp.getInstance().applicationContext

    companion object {
        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

open class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
