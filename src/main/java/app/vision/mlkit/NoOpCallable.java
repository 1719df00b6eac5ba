package app.vision.mlkit;

import common.TaggedLogger;

import java.util.concurrent.Callable;

/**
 * Callable that does nothing and returns null.
 */
public final class NoOpCallable implements Callable {

    /** Singleton instance of the no-op callable. */
    public static final NoOpCallable INSTANCE = new NoOpCallable();

    @Override
    public final Object call() {
        // Reading the logger makes sure DetectorBase is initialised.
        TaggedLogger logger = DetectorBase.LOGGER;
        return null;
    }

    private NoOpCallable() {
    }
}
