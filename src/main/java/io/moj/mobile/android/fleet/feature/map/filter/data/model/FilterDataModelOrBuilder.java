package io.moj.mobile.android.fleet.feature.map.filter.data.model;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by FilterDataModel and its Builder, so callers can inspect either without
 * building.
 */
public interface FilterDataModelOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>FilterItemModel filterItem = 1;</code>
     */
    boolean hasFilterItem();
    /**
     * <code>FilterItemModel filterItem = 1;</code>
     */
    FilterItemModel getFilterItem();

    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    List<FilterOptionModel> 
        getAllFilterOptionsList();
    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    FilterOptionModel getAllFilterOptions(int index);
    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    int getAllFilterOptionsCount();

    /**
     * <code>FilterOptionModel selectedFilter = 3;</code>
     */
    boolean hasSelectedFilter();
    /**
     * <code>FilterOptionModel selectedFilter = 3;</code>
     */
    FilterOptionModel getSelectedFilter();

    /**
     * Returns the empty message whose unset fields hasFilterItem and hasSelectedFilter report as
     * false.
     */
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
