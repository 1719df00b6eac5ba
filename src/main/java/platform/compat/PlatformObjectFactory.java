/*
 * Static wrappers that create codec performance points and blend-mode color filters and set fields
 * on a shortcut builder. Two of the methods do nothing.
 */
package platform.compat;

import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.media.MediaCodecInfo;

public final class PlatformObjectFactory {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // Uses fixed values: 1280 by 720 at 60 frames per second. This is the same as
        // createPerformancePoint(1280, 720, 60).
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int fps) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, fps);
    }

    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        // The setter wrappers change the builder in place. The caller still has to build the
        // ShortcutInfo.
        builder.setLongLived(longLived);
    }

    public static void noOp() {
    }

    public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void doNothing() {
    }
}
