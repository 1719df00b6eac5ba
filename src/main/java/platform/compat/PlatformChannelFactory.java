package platform.compat;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.graphics.ColorSpace;
import android.os.StrictMode;

public final class PlatformChannelFactory {
    public static float getMaxColorValue(ColorSpace rgb) {
        // Reads the upper bound of component 0 only.
        return rgb.getMaxValue(0);
    }

    public static NotificationChannel createFleetsNotificationChannel(String str) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        return new NotificationChannel("fleets_notifications_channel", str, 3);
    }

    public static void noOp() {
    }

    /**
     * The seven values are the parametric transfer curve parameters, passed in order a, b, c, d,
     * e, f, g.
     */
    public static ColorSpace.Rgb.TransferParameters createTransferParameters(double d, double d2, double d3, double d4, double d5, double d6, double d7) {
        return new ColorSpace.Rgb.TransferParameters(d, d2, d3, d4, d5, d6, d7);
    }

    /**
     * The two floats are the minimum and maximum component values; the two adapters become the
     * OETF and EOTF.
     */
    public static ColorSpace.Rgb createRgbColorSpace(String str, float[] primaries, float[] whitePoint, DoubleFunctionAdapter oetf, DoubleFunctionAdapter eotf, float f, float f2) {
        return new ColorSpace.Rgb(str, primaries, whitePoint, oetf, eotf, f, f2);
    }

    public static NotificationChannelGroup createAdminNotificationGroup(String str) {
        return new NotificationChannelGroup("admin_notifications_group", str);
    }

    public static void enableChannelLights(NotificationChannel notificationChannelCompat) {
        notificationChannelCompat.enableLights(true);
    }

    public static void enableChannelVibration(NotificationChannel notificationChannelCompat) {
        notificationChannelCompat.enableVibration(true);
    }

    public static NotificationChannel createGeneralNotificationChannel(String str) {
        // This is the same default importance as the fleets channel, under its own fixed id.
        return new NotificationChannel("general_notifications_channel", str, 3);
    }

    public static void setUnbufferedIoPolicy(StrictMode.ThreadPolicy.Builder builder) {
        // Changes only the builder; the policy has no effect until it is built and applied.
        builder.detectUnbufferedIo();
    }

    public static void doNothing() {
    }

    public static void emptyStub() {
    }

    public static ColorSpace.Rgb createRgbColorSpaceWithParams(String str, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        // The transfer curve comes from the parameters, not from function adapters.
        return new ColorSpace.Rgb(str, primaries, whitePoint, transferParameters);
    }
}
