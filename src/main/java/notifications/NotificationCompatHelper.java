/*
 * Static one-line wrappers around Android calls: looking up and creating the channel with id
 * fcm_fallback_notification_channel at default importance, starting a foreground service, and
 * setting a bitmap decode colour space, view focusability and text justification. Every call
 * wrapped here exists only from API level 26, so callers must reach these methods only on such
 * devices.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.text.StaticLayout;
import android.view.View;

public final class NotificationCompatHelper {

    /**
     * Returns null when no channel with this id has been created.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The channel is only built here; it takes effect once passed to
     * NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setFocusableCompat(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static void setJustificationModeCompat(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
