/*
 * Keeps the app's settings as enum entries. Each entry names one key in a single private
 * SharedPreferences file, and its methods read, write or remove that key. Every call reopens the
 * file through getPreferences, so no state is held between calls. Int values and removal can
 * append a suffix to the key, which lets one entry store several values.
 */
package io.moj.mobile.android.fleet.base.data.preference

import android.content.Context
import android.content.SharedPreferences
import io.moj.mobile.android.fleet.base.util.data.MeasuringSystemType

/**
 * The key is the SharedPreferences key. clearOnLogout is only stored here and is not read by this
 * code.
 */
enum class AppPreferences(val key: String, val clearOnLogout: Boolean) {
    ENVIRONMENT("environment", false),

    DEVICE_ID("user.device.id", true),
    SELECTED_FLEET_ID("user.fleet.selected.id", true),
    SESSION_START_TIMESTAMP("user.session.start.timestamp", true),
    FCM_TOKEN("user.device.fcm.token", false),
    NOTIFICATION_LAST_SYNC_TIMESTAMP("notifications.last.sync.timestamp", true),

    SKIP_TUTORIAL("admin.tutorial", false),

    LOCAL_TIME_OFFSET("settings.local.time.offset", true),
    MEASURING_SYSTEM("settings.measuring.system", false),
    PREFERRED_LANGUAGE("settings.preferred.language", false),

    TIRE_CHECK_FIRST_SCAN("settings.scan.calravio.first", false),
    APP_REVIEW_ACCOUNT_READY("TimelineWasOpenedWithCorrectState", false),
    APP_REVIEW_LAST_DATE("LastAppReviewShown", false),
    DASHBOARD_MAP_LAST_POSITION("dashboard.map.last_position", true),
    TIRE_SCANNER_TUTORIAL_SHOWN_FIRST_TIME("TireScannerTutorialShownFirstTime", false),
    ALERT_SETTINGS("AlertSettings", true),
    SHOW_DEBUG_INFO("ui.ShowDebugInfo", false),
    REMOTE_CONFIG_VERSION_UPDATED("remoteConfig.versionUpdated", false),
    REMOTE_CONFIG_LAST_FETCH_TOME("remoteConfig.lastFetchTime", false),

    COACH_MARKS_OVERVIEW_TRIPS_TAB_SHOWN("ui.HaveAlreadyShownDalmeDexTripsTabOverview", false),
    COACH_MARKS_OVERVIEW_LIVE_TAB_SHOWN("ui.HaveAlreadyShownDalmeDexLiveTabOverview", false),
    COACH_MARKS_CLIPS_SHOWN("ui.HaveAlreadyShownDalmeDexClips", false),
    DEVICE_ONBOARDING_AVAILABLE_COUNT("deviceOnboarding.AvailableCount", true),
    DEVICE_ONBOARDING_WEB_DIALOG_SHOWN("deviceOnboarding.WebDialogShown", false),
    ;

    companion object {
        private const val FILE = "preferences"

        /**
         * Every entry uses this same private file, so keys must not repeat across entries.
         */
        fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    /**
     * Checks only the key without any suffix, and is true whatever type was stored under it.
     */
    fun isSet(context: Context): Boolean {
        getPreferences(context)
        return getPreferences(context).contains(key)
    }

    /**
     * apply updates the in-memory values at once and writes them to disk in the background.
     */
    fun setValue(context: Context, value: String) {
        getPreferences(context).edit()?.putString(key, value)?.apply()
    }

    /**
     * For example, DEVICE_ONBOARDING_AVAILABLE_COUNT with suffix "7" writes to
     * "deviceOnboarding.AvailableCount7".
     */
    fun setValue(context: Context, value: Int, keySuffix: String = "") {
        getPreferences(context).edit()?.putInt(key + keySuffix, value)?.apply()
    }

    fun setValue(context: Context, value: Boolean) {
        getPreferences(context).edit()?.putBoolean(key, value)?.apply()
    }

    fun setValue(context: Context, value: Long) {
        getPreferences(context).edit()?.putLong(key, value)?.apply()
    }

    /**
     * Returns null when the key is absent. SharedPreferences throws ClassCastException if the key
     * holds a non-String value.
     */
    fun getValue(context: Context): String? = getPreferences(context).getString(key, null)

    fun getIntValue(context: Context, defaultValue: Int, keySuffix: String = ""): Int = getPreferences(context).getInt(key + keySuffix, defaultValue)

    fun getBooleanValue(context: Context, defaultValue: Boolean): Boolean =
        getPreferences(context).getBoolean(key, defaultValue)

    /**
     * Returns 0 both when the key is absent and when 0 was stored, so callers cannot tell the two
     * apart.
     */
    fun getLongValue(context: Context): Long = getPreferences(context).getLong(key, 0L)

    /**
     * The suffix must match the one used when writing, or a different key is removed.
     */
    fun remove(context: Context, keySuffix: String = "") {
        getPreferences(context).edit()?.remove(key + keySuffix)?.apply()
    }

    fun savePreferredLanguage(context: Context, language: String) {
        setValue(context, language)
    }

    fun getPreferredLanguage(context: Context): String = getValue(context) ?: "ENGLISH"

    fun saveMeasuringSystemType(context: Context, systemValue: String) {
        setValue(context, systemValue)
    }

    /**
     * A missing value falls back to "imperial". If fromKey gives null for a stored value, IMPERIAL
     * is used.
     */
    fun getMeasuringSystemType(context: Context): MeasuringSystemType =
        MeasuringSystemType.fromKey(getValue(context) ?: "imperial") ?: MeasuringSystemType.IMPERIAL
}
