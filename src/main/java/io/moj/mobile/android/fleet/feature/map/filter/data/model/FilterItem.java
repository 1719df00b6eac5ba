/*
 * Maps the protobuf wire numbers 0 to 3 to four named constants, plus an UNRECOGNIZED sentinel.
 * forNumber does every int-to-constant lookup: the value map and the verifier both call it, so
 * they accept exactly the same numbers. getNumber goes the other way, from constant to number.
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.model;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code FilterItem}
 */
public enum FilterItem
        implements Internal.EnumLite {
    /**
     * <code>EnRouteFilter = 0;</code>
     */
    EnRouteFilter(0),
    /**
     * <code>Parked = 1;</code>
     */
    Parked(1),
    /**
     * <code>Offline = 2;</code>
     */
    Offline(2),
    /**
     * <code>Unplugged = 3;</code>
     */
    Unplugged(3),
    /**
     * Holds -1, but forNumber never returns it and getNumber throws for it, so it has no wire
     * number of its own.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>EnRouteFilter = 0;</code>
     */
    public static final int EnRouteFilter_VALUE = 0;
    /**
     * <code>Parked = 1;</code>
     */
    public static final int Parked_VALUE = 1;
    /**
     * <code>Offline = 2;</code>
     */
    public static final int Offline_VALUE = 2;
    /**
     * <code>Unplugged = 3;</code>
     */
    public static final int Unplugged_VALUE = 3;


    @Override
    public final int getNumber() {
        // For example, Parked.getNumber() returns 1, while UNRECOGNIZED.getNumber() throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static FilterItem valueOf(int value) {
        return forNumber(value);
    }

    public static FilterItem forNumber(int value) {
        switch (value) {
            case 0: return EnRouteFilter;
            case 1: return Parked;
            case 2: return Offline;
            case 3: return Unplugged;
            // Any other number, including -1 and 4, yields null, so callers must check for null.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<FilterItem>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Returned by internalGetValueMap and delegates to forNumber, so it recognises only 0 to 3.
     */
    private static final Internal.EnumLiteMap<
            FilterItem> internalValueMap =
            new Internal.EnumLiteMap<FilterItem>() {
                @Override
                public FilterItem findValueByNumber(int number) {
                    return FilterItem.forNumber(number);
                }
            };

    public static Internal.EnumVerifier internalGetVerifier() {
        return FilterItemVerifier.INSTANCE;
    }

    public static final class FilterItemVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new FilterItemVerifier();
        @Override
        public boolean isInRange(int number) {
            // For example, isInRange(3) is true and isInRange(4) is false.
            return FilterItem.forNumber(number) != null;
        }

        private FilterItemVerifier() {}
    };

    private final int value;

    FilterItem(int value) {
        this.value = value;
    }
}
