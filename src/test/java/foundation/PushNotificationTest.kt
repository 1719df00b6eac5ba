package foundation

import android.app.NotificationManager
import io.moj.mobile.android.fleet.StartApp
import io.moj.mobile.android.fleet.feature.admin.AdminActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An activity push from the push server, as Google Play services hands it to the app. The
 * manifest routes the messaging event to FCMService, which Firebase's message handling calls with
 * the payload (on a worker thread, as Firebase's own service executor does); the notification it
 * posts opens AdminActivity.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Delivers [data] as a received FCM message to the service the manifest names for messaging events (FCMService). */
    private fun deliver(messageId: String, data: Map<String, String>) = StartApp.push(messageId, data)

    private fun notifications() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun activityPushPostsANotificationThatOpensTheAdminScreens() {
        deliver(
            "push-1", mapOf(
                "observer" to "android-alerts-push-notifications",
                "entity" to """{"id":"act-1","type":"GeofenceExit","titles":{"en":"Van 1 left Depot","fr":"Van 1 a quitté le dépôt"},"contents":{"en":"Van 1 exited the Depot geofence at 08:10"}}""",
            )
        )

        val notification = notifications().single()
        assertEquals("Van 1 left Depot", notification.extras.getString("android.title"))
        assertEquals("Van 1 exited the Depot geofence at 08:10", notification.extras.getCharSequence("android.text").toString())
        assertEquals("fleets_notifications_channel", notification.channelId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AdminActivity::class.java.name, tap.component!!.className)
        assertEquals("fleet", tap.dataString)
        assertTrue(tap.getBooleanExtra("extra_clear_notifications", false))
    }

    @Test
    fun malformedActivityPayloadIsDroppedWithoutANotification() {
        deliver(
            "push-2", mapOf(
                "observer" to "android-alerts-push-notifications",
                "entity" to """{"id":"act-2","titles":{"en":"Van 1 left Depot"""",
            )
        )

        assertTrue(notifications().isEmpty())
    }
}
