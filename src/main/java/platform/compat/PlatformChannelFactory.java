/*
 * Static wrappers over Android platform calls. They build notification channels and a channel
 * group under fixed ids, build RGB color spaces and their transfer parameters, add unbuffered-IO
 * detection to a StrictMode builder, and include three methods that do nothing.
 */
package platform.compat;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.graphics.ColorSpace;
import android.os.StrictMode;

public final class PlatformChannelFactory {
    public static float getMaxColorValue(ColorSpace rgb) {
        // Returns only the maximum of component 0.
        return rgb.getMaxValue(0);
    }

    public static NotificationChannel createFleetsNotificationChannel(String name) {
        // The channel id is fixed and the importance is the default level. Callers posting to this
        // channel must use the same id.
        return new NotificationChannel("fleets_notifications_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void noOp() {
    }

    public static ColorSpace.Rgb.TransferParameters createTransferParameters(double a, double b, double c, double d, double e, double f, double g) {
        // The seven values are passed on in order. The platform constructor decides which
        // combinations it accepts.
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }

    public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint, DoubleFunctionAdapter oetf, DoubleFunctionAdapter eotf, float min, float max) {
        // DoubleFunctionAdapter fits here because it implements DoubleUnaryOperator. oetf converts
        // linear values to encoded ones and eotf converts them back.
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }

    public static NotificationChannelGroup createAdminNotificationGroup(String name) {
        // Uses a fixed group id; channels refer to the group by this id.
        return new NotificationChannelGroup("admin_notifications_group", name);
    }

    public static void enableChannelLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static NotificationChannel createGeneralNotificationChannel(String name) {
        return new NotificationChannel("general_notifications_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setUnbufferedIoPolicy(StrictMode.ThreadPolicy.Builder builder) {
        // Only changes the builder. The caller must still build the policy and install it.
        builder.detectUnbufferedIo();
    }

    public static void doNothing() {
    }

    public static void emptyStub() {
    }

    public static ColorSpace.Rgb createRgbColorSpaceWithParams(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        // Unlike createRgbColorSpace, the transfer curves here come from the parametric
        // TransferParameters, not from functions.
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }
}
