/*
 * Read-only view that both the filter-list message and its builder implement, giving access to the
 * repeated filter entries by position, by count or as a whole list.
 */
package io.moj.mobile.android.fleet.feature.map.filter.data.model;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface FilterDataListModelOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * The index must lie between zero and the filter count minus one.
     */
    FilterDataModel getFilters(int index);

    int getFiltersCount();

    List<FilterDataModel> getFiltersList();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
