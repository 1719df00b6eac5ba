// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import java.io.Serializable;

/** Direction of travel. JSON: {"unit", "value", "baseUnit", "baseValue"}; units are HeadingUnit keys. */
public class Heading implements Serializable {
    private String unit;
    private Float value;
    private String baseUnit;
    private Float baseValue;

    public Float getValue() {
        return value;
    }

    public String getUnitKey() {
        return unit;
    }

    public Float getAlternateValue() {
        return baseValue;
    }

    public String getAlternateUnitKey() {
        return baseUnit;
    }
}
