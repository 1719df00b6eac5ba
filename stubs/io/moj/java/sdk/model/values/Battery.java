// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import io.moj.java.sdk.model.enums.RiskSeverity;

/** Battery voltage (unit: a VoltageUnit key) plus "connected" and "riskSeverity". */
public class Battery extends Measurement {
    private Boolean connected;
    private RiskSeverity riskSeverity;

    /** Whether the battery is connected. */
    public Boolean g() {
        return connected;
    }

    public RiskSeverity h() {
        return riskSeverity;
    }
}
