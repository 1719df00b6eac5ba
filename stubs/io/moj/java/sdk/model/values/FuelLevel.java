// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import io.moj.java.sdk.model.enums.RiskSeverity;

/** Fuel level in percent plus "riskSeverity". */
public class FuelLevel extends Measurement {
    private RiskSeverity riskSeverity;

    public RiskSeverity g() {
        return riskSeverity;
    }
}
