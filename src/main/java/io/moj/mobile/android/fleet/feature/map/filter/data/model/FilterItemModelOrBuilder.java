package io.moj.mobile.android.fleet.feature.map.filter.data.model;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by FilterItemModel and its Builder. getFilterItemValue keeps the raw stored
 * number even when getFilterItem reports UNRECOGNIZED.
 */
public interface FilterItemModelOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>bool active = 2;</code>
     *
     * @return The active.
     */
    boolean getActive();

    /**
     * <code>FilterItem filterItem = 1;</code>
     *
     * @return The filterItem.
     */
    FilterItem getFilterItem();

    /**
     * <code>FilterItem filterItem = 1;</code>
     *
     * @return The enum numeric value on the wire for filterItem.
     */
    int getFilterItemValue();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
