/*
 * Receives Firebase Cloud Messaging pushes and refreshed tokens for the app. Incoming data maps go
 * to the Intercom client when it recognises them. Otherwise the "entity" string is parsed with
 * Gson into an ActivityObject, but only when the "observer" entry equals ACTIVITY_OBSERVER. It is
 * then posted as a notification whose tap opens AdminActivity. New tokens are saved to preferences
 * and also forwarded to Intercom.
 */
package io.moj.mobile.android.fleet.data.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import io.intercom.android.sdk.push.IntercomPushClient
import io.moj.java.sdk.model.stream.ActivityObject
import io.moj.java.sdk.model.stream.BaseActivityObject
import io.moj.mobile.android.fleet.R
import io.moj.mobile.android.fleet.base.data.preference.AppPreferences
import io.moj.mobile.android.fleet.di.fcmTokenQualifier
import io.moj.mobile.android.fleet.feature.admin.AdminActivity
import logging.AppLogger
import notifier.NotificationData
import notifications.NotificationHelper
import org.koin.android.ext.android.inject
import com.google.gson.Gson
import app.util3.simpleClassName
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.util.Locale
import java.util.Objects

/**
 * Observer value that marks a non-Intercom push as an activity alert; any other observer value is
 * ignored.
 */
private const val ACTIVITY_OBSERVER = "android-alerts-push-notifications"
private const val NOTIFICATION_TAG = "NOTIFICATION"

class FCMService : FirebaseMessagingService() {

    private val intercomPushClient = IntercomPushClient()
    /**
     * Koin supplies this preference through fcmTokenQualifier, so onNewToken writes to the
     * token-specific preference rather than a general one.
     */
    private val preferences: AppPreferences by inject(qualifier = fcmTokenQualifier)
    private val deserializer: Gson by inject()

    private val notificationHelper: NotificationHelper by inject()

    /**
     * Displays an activity notification given the raw [payload] object as received from the push notification server.
     * @see io.moj.java.sdk.model.stream.ActivityObject
     */
    private fun showActivityNotification(payload: String) {
        val bao: BaseActivityObject = deserializer.fromJson(payload, ActivityObject::class.java)

        AppLogger.d(NOTIFICATION_TAG, "ActivityObject: $bao", null)

        // Uses the first configured locale, or US when the list yields null.
        val deviceLocale = resources.configuration.locales[0] ?: Locale.US
        val fallbackLocale = Locale.US

        // The same pair of values always hashes to the same id, which serves as both the
        // PendingIntent request code and the notification id.
        val notificationId = Objects.hash(bao.a(), bao.d())

        // Tries the device language, then the US language, then falls back to an empty string so a
        // missing text never stops the notification.
        val title = bao.b()?.get(deviceLocale.language)
            ?: bao.b()?.get(fallbackLocale.language)
            ?: ""
        val content = bao.c()?.get(deviceLocale.language)
            ?: bao.c()?.get(fallbackLocale.language)
            ?: ""

        val deeplink = "{io.moj.mobile.android.fleet.force.alpha.us.ADMIN_VEHICLES}"

        val mainActivityIntent = Intent(this, AdminActivity::class.java).apply {
            // The intent's data is the app's deeplink scheme string resource.
            data = Uri.parse(getString(R.string.moj_deeplink_scheme))
            putExtras(Bundle().apply {
                // Tells AdminActivity to clear notifications when it opens from this tap.
                putBoolean("extra_clear_notifications", true)
            })
        }

        val pendingIntent =
            PendingIntent.getActivity(
                this,
                notificationId,
                mainActivityIntent,
                PendingIntent.FLAG_IMMUTABLE,
                null
            )

        val populatedNotification = NotificationData(
            id = notificationId,
            deeplink = deeplink,
            title = title,
            text = content,
            icon = NotificationData.Icon.Default,
            contentIntent = pendingIntent
        )
        NotificationHelper.postNotification(
            context = this,
            notificationData = populatedNotification,
            channelId = "fleets_notifications_channel"
        )

    }

    /**
     * Routes received FCM push payloads: Intercom pushes go to the Intercom client, activity alert payloads
     * are shown through [showActivityNotification].
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Calls ifEntity only when both keys are present and the observer matches exactly, passing
        // the entity string as the payload.
        fun flattenMapCheckObs(map: Map<String, String?>, ifObserver: String, ifEntity: ((String) -> Unit)) {
            val obs = map["observer"]
            val ent = map["entity"]
            if (obs != null && ent != null && obs == ifObserver) ifEntity(ent)
        }

        val messageData = remoteMessage.data
        AppLogger.i(simpleClassName(), "New FCM message: $messageData", null)

        // Intercom pushes are checked first, so they never reach activity parsing.
        if (intercomPushClient.isIntercomPush(messageData))
            intercomPushClient.handlePush(application, messageData)
        else
            flattenMapCheckObs(
                remoteMessage.data,
                ACTIVITY_OBSERVER
            ) {
                try {
                    showActivityNotification(it)
                } catch (e: Exception) {
                    // Only Gson parse failures are logged and dropped; any other exception is
                    // rethrown out of onMessageReceived.
                    if (e is JsonParseException || e is JsonSyntaxException) AppLogger.d(
                        simpleClassName(),
                        "Error on activity payload deserialization",
                        e
                    )
                    else
                        throw e
                }
            }
    }

    /**
     * Saves a new FCM token to preferences and forwards it to Intercom.
     */
    override fun onNewToken(token: String) {
        AppLogger.i(simpleClassName(), "New FCM token received", null)
        // The token is saved before it is sent to Intercom.
        preferences.setValue(this, token)
        intercomPushClient.sendTokenToIntercom(application, token)
    }
}
