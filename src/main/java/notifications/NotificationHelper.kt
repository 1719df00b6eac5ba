/*
 * Posts and builds notifications on one channel and tracks which ones callers register. A caller
 * posts through postNotification and then records the matching (id, tag) pair with
 * addPostedNotification. cancelStaleNotifications then cancels every active notification whose
 * pair is not in that list. The companion function posts to any given channel, while the instance
 * method always uses the general channel.
 */
package notifications

import io.moj.mobile.android.fleet.R
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.resources.ResourceTextSource
import notifier.NotificationData
import notifier.NotificationPoster

class NotificationHelper(
    private val resourceManager: ResourceTextSource
) : NotificationPoster {

    /**
     * Pairs are compared by value. A plain post made by postNotification has a null tag, so it is
     * registered as (id, null). Duplicates are allowed, and remove drops only one occurrence.
     */
    private val postedNotifications = mutableListOf<Pair<Int, String?>>()

    override fun removePostedNotification(pair: Pair<Int, String?>) {
        postedNotifications.remove(pair)
    }

    override fun addPostedNotification(pair: Pair<Int, String?>) {
        postedNotifications.add(pair)
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "general_notifications_channel"

        /**
         * Builds and posts one notification. If the data has a group, it also posts a group
         * summary after the child.
         */
        fun postNotification(
            context: Context,
            notificationData: NotificationData,
            channelId: String
        ) {
            // Low priority sets no default sound, vibration or lights, while High turns all three
            // on.
            val defaults = when (notificationData.priority) {
                NotificationData.Priority.Low -> 0
                NotificationData.Priority.High -> NotificationCompat.DEFAULT_ALL
            }

            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_fg)
                .setColor(context.getColor(R.color.green))
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.text)
                .setContentIntent(notificationData.contentIntent)
                .setDefaults(defaults)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationData.text))

            // A grouped notification also gets a group summary notification
            val summaryCompat = notificationData.group?.let { group ->
                builder.setGroup(group)
                // The summary reuses the child's icon, color and group, and is flagged as the
                // group summary so the system can bundle the group's children under it.
                NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.ic_notification_fg)
                    .setColor(context.getColor(R.color.green))
                    .setGroup(group)
                    .setGroupSummary(true)
            }

            val notification = builder.build().apply {
                // The auto-cancel bit is set or cleared explicitly, so it always matches
                // notificationData.autoCancel.
                flags = if (notificationData.autoCancel) {
                    flags or Notification.FLAG_AUTO_CANCEL
                } else {
                    flags and Notification.FLAG_AUTO_CANCEL.inv()
                }
            }

            // The !! throws NullPointerException if the system returns no NotificationManager.
            val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!
            notificationManager.notify(notificationData.id, notification)
            // The summary is posted under group.hashCode(), so every notification in group "x"
            // reposts the same summary id and replaces it rather than adding another.
            summaryCompat?.let {
                notificationManager.notify(
                    notificationData.group.hashCode(),
                    summaryCompat.build()
                )
            }
        }

    }

    override fun postNotification(
        context: Context,
        notificationData: NotificationData
    ) {
        // Posts on the general channel; this does not add the pair to postedNotifications.
        postNotification(context, notificationData, NOTIFICATION_CHANNEL_ID)
    }

    override fun buildNotification(
        context: Context,
        title: String?,
        text: String?,
        contentIntent: PendingIntent?
    ): Notification {
        // Builds but does not post an ongoing, silent notification with an indeterminate progress
        // bar. The indeterminate flag makes the 100 and 0 values unused. The close action fires
        // contentIntent.
        return NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_fg)
            .setColor(context.getColor(R.color.green))
            .setProgress(100, 0, true)
            .setContentTitle(title)
            .setContentText(text)
            .setDefaults(0)
            .setOngoing(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .addAction(
                0,
                resourceManager.getString(R.string.close),
                contentIntent
            ).build()
    }

    fun cancelStaleNotifications(context: Context) {
        val nm = context.getSystemService(NotificationManager::class.java)!!
        // activeNotifications lists the notifications this app currently shows, reduced here to
        // (id, tag) pairs so they compare against the registered list.
        val active: List<Pair<Int, String?>> = nm.activeNotifications.map { it.id to it.tag }
        active.filter { it !in postedNotifications }
            .forEach { (id, tag) -> nm.cancel(tag, id) }
    }
}
