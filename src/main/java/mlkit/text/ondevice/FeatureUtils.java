/*
 * Chooses the features text recognition requires: the THICK feature array when the options report
 * valid, otherwise a one-element array holding THIN_FEATURE.
 */
package mlkit.text.ondevice;

import app.vision.text.TextMetadata;

import com.google.android.gms.common.Feature;

public final class FeatureUtils {
    public static Feature[] getRequiredFeatures(TextMetadata options) {
        if (options.isValid()) {
            return sdk.Features.THICK_FEATURES;
        }
        return new Feature[]{sdk.Features.THIN_FEATURE};
    }

    private FeatureUtils() {
    }
}
