/*
 * Logs preload failures at error level using DetectorBase's shared logger; DetectorBase attaches
 * this single instance to each preload task it schedules.
 */
package app.vision.mlkit;

import android.util.Log;

import common.TaggedLogger;
import tasks.FailureListener;

/**
 * Listener that logs failures to preload the model resource.
 */
public final class PreloadFailureListener implements FailureListener {

    /** Singleton instance. */
    public static final PreloadFailureListener INSTANCE = new PreloadFailureListener();

    private PreloadFailureListener() {}

    @Override
    public final void onFailure(Exception exc) {
        TaggedLogger logger = DetectorBase.LOGGER;
        // 6 is Log.ERROR, so nothing is written unless the logger's tag allows that level; a null
        // prefix leaves the bare message.
        if (Log.isLoggable(logger.tag, 6)) {
            String prefix = logger.prefix;
            Log.e("MobileVisionBase",
                    prefix != null ? prefix.concat("Error preloading model resource") : "Error preloading model resource", exc);
        }
    }
}
