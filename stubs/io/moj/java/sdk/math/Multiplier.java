// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.math;

/** A conversion by a constant factor. */
public class Multiplier implements UnitConverter {
    private final float factor;

    public Multiplier(float factor) {
        this.factor = factor;
    }

    @Override
    public float a(float value) {
        return value * factor;
    }
}
