// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import io.moj.java.sdk.model.enums.DistanceUnit;

/** A odometer reading (see {@link Measurement} for the JSON). */
public class Odometer extends Measurement {

    public DistanceUnit getDistanceUnit() {
        return DistanceUnit.fromKey(c());
    }

    /** Unit of the value. */
    public DistanceUnit g() {
        return getDistanceUnit();
    }
}
