/*
 * Sets up Firebase Remote Config and then fetches and activates it. A stored app-version
 * preference decides between a cached fetch and a forced server fetch. initialize must run before
 * fetchAndActivateConfig, which throws otherwise, and the initialized flag is the only state
 * linking the two. After a remote fetch that reports true, the current time is saved in a
 * preference. getLong reads activated values by each Param key.
 */
package io.moj.mobile.android.fleet.library.firebaseConfigIntegration

import io.moj.mobile.android.fleet.R
import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import kotlinx.coroutines.tasks.await
import logging.AppLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

object FirebaseConfigIntegration : KoinComponent {
    /**
     * Set only by initialize; fetchAndActivateConfig refuses to run while it is false.
     */
    var initialized = false
    private val appVersionPref = AppPreferences.REMOTE_CONFIG_VERSION_UPDATED
    private val lastFetchTimePref = AppPreferences.REMOTE_CONFIG_LAST_FETCH_TOME
    private val context by inject<Context>()

    /**
     * Each entry carries the remote key string that getLong looks up.
     */
    enum class Param(
        val key: String
    ) {
        FORCE_UPDATE_VERSION_CODE("AndroidForceUpdateVersionCode")
    }

    val paramValues: HashMap<Param, Any?> = hashMapOf()

    fun initialize() {
        val remoteConfig = Firebase.remoteConfig
        val remoteConfigSettings = remoteConfigSettings {
            // fetchAndActivate reuses cached values younger than 3,600 seconds (one hour) instead
            // of going to the network.
            minimumFetchIntervalInSeconds = 3_600
        }
        // Neither settings call is awaited, so initialized becomes true before they are known to
        // be applied.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)

        // Local defaults are bundled as an XML resource
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        initialized = true
        AppLogger.DEFAULT.logFine("FirebaseRemoteConfigIntegration", "Remote config is initialized", null)
    }

    // returns whether config was activated / fetched remote
    suspend fun fetchAndActivateConfig(): Boolean {
        if (!initialized) {
            throw IllegalStateException("The Firebase Remote Config is not initialized yet")
        }

        try {
            // The stored value equals the literal below only after the else branch has stored it.
            // A fresh install, or any other stored value, takes the forced path.
            val previousAppVersion = appVersionPref.getValue(context)
            // Force a fetch if the app was updated; "2.2.1.1 " is the current app version
            val fetchedRemotely = if (previousAppVersion == "2.2.1.1 ") {
                // Activate the config, fetch again if last fetch was too long time ago
                val fetchResult = Firebase.remoteConfig.fetchAndActivate().await()

                AppLogger.DEFAULT.logFine(
                    "FirebaseRemoteConfigIntegration",
                    "Remote config is activated, was fetched remote: $fetchResult, the same app version is being used: $previousAppVersion",
                    null
                )
                fetchResult
            } else {
                // the app version changed, so fetch remote regardless of the cache interval
                Firebase.remoteConfig.fetch(0).await()

                // activate the config
                val activateResult = Firebase.remoteConfig.activate().await()
                // set the updated version when activating was successful
                appVersionPref.setValue(context, "2.2.1.1 ")

                AppLogger.DEFAULT.logFine(
                    "FirebaseRemoteConfigIntegration",
                    "Remote config is activated, fetched remote: $activateResult, previous app version: $previousAppVersion, current: 2.2.1.1 ",
                    null
                )
                // The activate result is returned, not the fetch result. A fetch failure surfaces
                // as an exception instead.
                activateResult
            }

            // Only a true result updates the stored fetch time. A false result just logs the
            // previously stored time.
            if (fetchedRemotely) {
                val currentTimeMs = System.currentTimeMillis()
                AppLogger.DEFAULT.logFine(
                    "FirebaseRemoteConfigIntegration",
                    "Storing new fetch time for the remote config: ${currentTimeMs}, the previous one was: ${lastFetchTimePref.getLongValue(context)}",
                    null
                )
                lastFetchTimePref.setValue(context, currentTimeMs)
            } else {
                val pref = lastFetchTimePref.getLongValue(context)

                AppLogger.DEFAULT.logFine(
                    "FirebaseRemoteConfigIntegration",
                    "Config was fetched last time: ${Date(pref)} ($pref)",
                    null
                )
            }
            return fetchedRemotely
        } catch (exception: com.google.firebase.remoteconfig.FirebaseRemoteConfigException) {
            AppLogger.DEFAULT.logFine("FirebaseRemoteConfigIntegration", "Fetch was failed because of firebase exception", exception)
            // Only remote-config exceptions are wrapped. Other failures, including the
            // IllegalStateException thrown before the try, propagate unchanged.
            throw FirebaseException(exception)
        }
    }

    /**
     * Returns the activated value, or the bundled default, and 0 when the key has neither.
     */
    fun getLong(param: Param): Long = Firebase.remoteConfig.getLong(param.key)

    /**
     * Callers catch this single type, and the original Firebase exception is kept as its cause.
     */
    class FirebaseException(cause: FirebaseRemoteConfigException) : Exception("Firebase Remote Config exception", cause)
}
