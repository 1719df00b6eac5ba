// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

/** A fuel efficiency (see {@link Measurement} for the JSON); the unit key is a FuelEfficiencyUnit key. */
public class FuelEfficiency extends Measurement {
}
