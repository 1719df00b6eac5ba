package io.moj.mobile.android.fleet.feature.map.filter.data.model;

import com.google.protobuf.Internal;

public enum FilterOption implements Internal.EnumLite {
    /**
     * <code>Driver = 0;</code>
     */
    Driver(0),
    /**
     * <code>Vehicle = 1;</code>
     */
    Vehicle(1),
    /**
     * UNRECOGNIZED stands for a stored number with no matching constant. It has no number of its
     * own, so getNumber throws for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Driver = 0;</code>
     */
    public static final int Driver_VALUE = 0;
    /**
     * <code>Vehicle = 1;</code>
     */
    public static final int Vehicle_VALUE = 1;


    /**
     * Returns null for any number other than 0 or 1. getFilterOption turns that null into
     * UNRECOGNIZED.
     */
    public static FilterOption forNumber(int value) {
        switch (value) {
            case 0:
                return Driver;
            case 1:
                return Vehicle;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<FilterOption>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<
            FilterOption> internalValueMap =
            new Internal.EnumLiteMap<FilterOption>() {
                @Override
                public FilterOption findValueByNumber(int number) {
                    return FilterOption.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return FilterOptionVerifier.INSTANCE;
    }

    private final int value;

    FilterOption(int value) {
        this.value = value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static FilterOption valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @return The number of this enum. This should be used instead of the
     * ordinal.
     */
    @Override
    public final int getNumber() {
        // setFilterOption stores getNumber(), so passing UNRECOGNIZED throws here instead of
        // storing -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static final class FilterOptionVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE =
                new FilterOptionVerifier();

        @Override
        public boolean isInRange(int number) {
            // Accepts exactly the numbers forNumber maps, 0 and 1; -1 is out of range.
            return FilterOption.forNumber(number) != null;
        }

        private FilterOptionVerifier() {
        }
    }
}
