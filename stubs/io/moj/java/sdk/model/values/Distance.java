// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import io.moj.java.sdk.model.enums.DistanceUnit;

/** A distance (see {@link Measurement} for the JSON). */
public class Distance extends Measurement {

    public DistanceUnit getDistanceUnit() {
        return DistanceUnit.fromKey(c());
    }

    public DistanceUnit getUnit() {
        return getDistanceUnit();
    }

    /** Unit of the value. */
    public DistanceUnit g() {
        return getDistanceUnit();
    }
}
