package notifier

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

/**
 * Posts the app's notifications and remembers which (id, tag) pairs it posted.
 */
interface NotificationPoster {
    fun postNotification(context: Context, notificationData: NotificationData)

    fun buildNotification(context: Context, title: String?, text: String?, contentIntent: PendingIntent?): Notification

    fun addPostedNotification(pair: Pair<Int, String?>)

    fun removePostedNotification(pair: Pair<Int, String?>)
}
