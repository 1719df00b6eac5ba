/*
 * Keeps a debug flag in app preferences and makes the logging sinks and a debug notification
 * follow it. Each toggle or refresh rebuilds the AppLogger sinks from scratch: the Android sink
 * always, the Crashlytics sink when manifest meta-data enables it, and the file sink only while
 * debug is on. While debug is on, a high-priority notification opens the debug navigation graph;
 * turning debug off cancels it and drops its key from the poster's record. refreshDebugState
 * reapplies the stored flag without changing it.
 */
package debug.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.logging.AndroidLogger
import app.logging.CrashlyticsLogger
import app.logging.FileLogger
import debug.mode.LoggerFeatureBootstrapper
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.library.navigation.NavigationActivity
import java.io.Serializable
import logging.AppLogger
import notifier.NotificationData
import notifier.NotificationPoster

internal class LoggerFileTreeUseCase(
    private val context: Context,
    private val appNotificationManager: NotificationPoster,
) : LoggerFeatureBootstrapper {

    override fun isDebugEnabled(): Boolean = AppPreferences.SHOW_DEBUG_INFO.getBooleanValue(context, false)

    override fun setDebugEnabled(isEnabled: Boolean) {
        // Returning early on an unchanged value avoids rewriting the preference and posting the
        // notification again.
        if (isEnabled == isDebugEnabled()) return

        AppPreferences.SHOW_DEBUG_INFO.setValue(context, isEnabled)
        updateDebugNotification(isEnabled)
    }

    override fun refreshDebugState() {
        updateDebugNotification(isDebugEnabled())
    }

    private fun updateDebugNotification(enabled: Boolean) {
        // Reset the logger sinks and add the default ones
        AppLogger.resetSinks()
        // Because the sinks were reset first, repeated calls rebuild the set rather than stack
        // duplicate sinks.
        AppLogger.addSink(AndroidLogger())

        // The Crashlytics sink is added only when the app's manifest meta-data sets this flag to
        // true.
        val isCrashlyticsEnabled =
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                .getBoolean(FIREBASE_CRASHLYTICS_COLLECTION_ENABLED)
        if (isCrashlyticsEnabled) {
            AppLogger.addSink(CrashlyticsLogger())
        }

        if (enabled) {
            AppLogger.addSink(FileLogger())

            val intent = Intent(context, NavigationActivity::class.java).apply {
                putExtra("extra_graph_id", R.navigation.debug_graph)
                putExtra("extra_params", null as Bundle?)
                putExtra("extra_start_id", null as Serializable?)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The notification ID also serves as the request code. FLAG_UPDATE_CURRENT replaces
            // the extras of a matching existing PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                context,
                DEBUG_NOTIFICATION_ID,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

            val notificationData = NotificationData(
                id = DEBUG_NOTIFICATION_ID,
                title = "Debug",
                text = "Debug mode is turned on",
                priority = NotificationData.Priority.High,
                contentIntent = pendingIntent,
            )

            appNotificationManager.postNotification(context, notificationData)

            // Store the notification
            val notificationKey = notificationData.id to null
            appNotificationManager.addPostedNotification(notificationKey)
        } else {
            // Cancelling by the same fixed ID removes only the debug notification.
            val notificationManager = context.getSystemService(NotificationManager::class.java)!!
            notificationManager.cancel(DEBUG_NOTIFICATION_ID)

            // This key must equal the one recorded when posting, the ID paired with a null tag, or
            // the entry stays in the record.
            val notificationKey: Pair<Int, String?> = DEBUG_NOTIFICATION_ID to null
            appNotificationManager.removePostedNotification(notificationKey)
        }
    }

    companion object {
        private const val FIREBASE_CRASHLYTICS_COLLECTION_ENABLED = "firebase_crashlytics_collection_enabled"
        private const val DEBUG_NOTIFICATION_ID = 1400003
    }
}
