// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.math;

/** Converts a value from one unit to another. */
public interface UnitConverter {
    float a(float value);
}
