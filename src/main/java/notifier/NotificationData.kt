package notifier

import android.app.PendingIntent

/**
 * One notification to post: [contentIntent] opens on tap, [group] bundles it under a summary, a
 * [Priority.High] notification sounds and vibrates with the system defaults.
 */
data class NotificationData(
    val id: Int,
    val title: String?,
    val text: String?,
    val priority: Priority = Priority.High,
    val group: String? = null,
    val contentIntent: PendingIntent? = null,
    val autoCancel: Boolean = true,
    val deeplink: String? = null,
    val icon: Icon = Icon.Default,
) {
    enum class Priority { Low, High }

    enum class Icon { Default }
}
