/*
 * Static one-line wrappers: one reads the lower bound of a color space and one creates a bitmap in
 * a given color space.
 */
package platform.compat;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

public final class ColorSpaceBitmapHelper {
    public static float getMinColorValue(ColorSpace rgb) {
        // Returns only the minimum of component 0. Other components can have different bounds.
        return rgb.getMinValue(0);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // The cast picks the createBitmap overload that takes display metrics first; null is
        // passed for them.
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, config, hasAlpha, colorSpace);
    }
}
