// Stand-in for the vendor SDK, which is not available here: written from how the app calls it.
package io.moj.java.sdk.model.values;

import java.io.Serializable;
import java.util.Objects;

/**
 * A measured value with its unit key, and the same value in the base unit.
 * JSON: {"unit": key, "value": number, "baseUnit": key, "baseValue": number}.
 */
public class Measurement implements Serializable {
    private String baseUnit;
    private Float baseValue;
    private String unit;
    private Float value;

    /** Base unit key. */
    public String a() {
        return baseUnit;
    }

    /** Value in the base unit. */
    public Float b() {
        return baseValue;
    }

    /** Unit key. */
    public String c() {
        return unit;
    }

    /** Value in {@link #c()}. */
    public Float d() {
        return value;
    }

    public Float getValue() {
        return value;
    }

    /** Sets the unit key. */
    public void e(String unitKey) {
        this.unit = unitKey;
    }

    /** Sets the value. */
    public void f(Float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Measurement that = (Measurement) o;
        return Objects.equals(baseUnit, that.baseUnit) && Objects.equals(baseValue, that.baseValue)
                && Objects.equals(unit, that.unit) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(baseUnit, baseValue, unit, value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + value + " " + unit + "}";
    }
}
