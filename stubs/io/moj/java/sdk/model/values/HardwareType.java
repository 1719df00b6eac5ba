// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

/** Kinds of telematics device; JSON carries the constant name. */
public enum HardwareType {
    Obd2,
    Obd2Calverel
}
