package app.vision.mlkit;

import common.TaggedLogger;

/**
 * Creates the ML Kit image utility logger when first loaded.
 */
public final class MlKitLogHolder {

    /** Singleton instance. */
    public static final MlKitLogHolder INSTANCE;

    static {
        // The logger is created once on class load and is not kept.
        new TaggedLogger("MLKitImageUtils", "");
        INSTANCE = new MlKitLogHolder();
    }

    private MlKitLogHolder() {
    }
}
