package io.moj.mobile.android.fleet.feature.map.filter.data.model;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by FilterOptionModel and its Builder. An unknown stored number reads as
 * UNRECOGNIZED here but stays visible through getFilterOptionValue.
 */
public interface FilterOptionModelOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>FilterOption filterOption = 1;</code>
     *
     * @return The filterOption.
     */
    FilterOption getFilterOption();

    /**
     * <code>FilterOption filterOption = 1;</code>
     *
     * @return The enum numeric value on the wire for filterOption.
     */
    int getFilterOptionValue();

    /**
     * <code>bool selected = 2;</code>
     *
     * @return The selected.
     */
    boolean getSelected();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
