// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import io.moj.java.sdk.model.enums.SpeedUnit;

/** A speed (see {@link Measurement} for the JSON). */
public class Speed extends Measurement {

    public SpeedUnit getSpeedUnit() {
        return SpeedUnit.fromKey(c());
    }

    /** Unit of the value. */
    public SpeedUnit g() {
        return getSpeedUnit();
    }
}
