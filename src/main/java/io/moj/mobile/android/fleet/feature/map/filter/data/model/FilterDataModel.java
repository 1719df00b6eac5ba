package io.moj.mobile.android.fleet.feature.map.filter.data.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code FilterDataModel}
 */
public final class FilterDataModel extends
        GeneratedMessageLite<FilterDataModel,
                FilterDataModel.Builder> implements
        FilterDataModelOrBuilder {
    private FilterDataModel() {
        allFilterOptions_ = emptyProtobufList();
    }

    public static final int FILTERITEM_FIELD_NUMBER = 1;
    private FilterItemModel filterItem_;

    /**
     * <code>FilterItemModel filterItem = 1;</code>
     */
    @Override
    public boolean hasFilterItem() {
        return filterItem_ != null;
    }

    /**
     * <code>FilterItemModel filterItem = 1;</code>
     */
    @Override
    public FilterItemModel getFilterItem() {
        return filterItem_ == null ? FilterItemModel.getDefaultInstance() : filterItem_;
    }

    /**
     * <code>FilterItemModel filterItem = 1;</code>
     */
    private void setFilterItem(FilterItemModel value) {
        value.getClass();
        filterItem_ = value;
    }

    /**
     * <code>FilterItemModel filterItem = 1;</code>
     */
    private void mergeFilterItem(FilterItemModel value) {
        value.getClass();
        if (filterItem_ != null &&
                filterItem_ != FilterItemModel.getDefaultInstance()) {
            filterItem_ =
                    FilterItemModel.newBuilder(filterItem_).mergeFrom(value).buildPartial();
        } else {
            filterItem_ = value;
        }
    }

    /**
     * <code>FilterItemModel filterItem = 1;</code>
     */
    private void clearFilterItem() {
        filterItem_ = null;
    }

    public static final int ALLFILTEROPTIONS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<FilterOptionModel> allFilterOptions_;

    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    @Override
    public List<FilterOptionModel> getAllFilterOptionsList() {
        return allFilterOptions_;
    }

    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    public List<? extends FilterOptionModelOrBuilder>
        getAllFilterOptionsOrBuilderList() {
        return allFilterOptions_;
    }

    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    @Override
    public int getAllFilterOptionsCount() {
        return allFilterOptions_.size();
    }
    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    @Override
    public FilterOptionModel getAllFilterOptions(int index) {
        return allFilterOptions_.get(index);
    }
    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    public FilterOptionModelOrBuilder getAllFilterOptionsOrBuilder(
            int index) {
        return allFilterOptions_.get(index);
    }
    private void ensureAllFilterOptionsIsMutable() {
        Internal.ProtobufList<FilterOptionModel> tmp = allFilterOptions_;
        if (!tmp.isModifiable()) {
            allFilterOptions_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    private void setAllFilterOptions(
            int index, FilterOptionModel value) {
        value.getClass();
        ensureAllFilterOptionsIsMutable();
        allFilterOptions_.set(index, value);
    }
    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    private void addAllFilterOptions(FilterOptionModel value) {
        value.getClass();
        ensureAllFilterOptionsIsMutable();
        allFilterOptions_.add(value);
    }
    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    private void addAllFilterOptions(
            int index, FilterOptionModel value) {
        value.getClass();
        ensureAllFilterOptionsIsMutable();
        allFilterOptions_.add(index, value);
    }
    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    private void addAllAllFilterOptions(
            Iterable<? extends FilterOptionModel> values) {
        ensureAllFilterOptionsIsMutable();
        AbstractMessageLite.addAll(values, allFilterOptions_);
    }
    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    private void clearAllFilterOptions() {
        allFilterOptions_ = emptyProtobufList();
    }
    /**
     * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
     */
    private void removeAllFilterOptions(int index) {
        ensureAllFilterOptionsIsMutable();
        allFilterOptions_.remove(index);
    }

    public static final int SELECTEDFILTER_FIELD_NUMBER = 3;
    private FilterOptionModel selectedFilter_;

    /**
     * <code>FilterOptionModel selectedFilter = 3;</code>
     */
    @Override
    public boolean hasSelectedFilter() {
        return selectedFilter_ != null;
    }

    /**
     * <code>FilterOptionModel selectedFilter = 3;</code>
     */
    @Override
    public FilterOptionModel getSelectedFilter() {
        return selectedFilter_ == null ? FilterOptionModel.getDefaultInstance() : selectedFilter_;
    }

    /**
     * <code>FilterOptionModel selectedFilter = 3;</code>
     */
    private void setSelectedFilter(FilterOptionModel value) {
        value.getClass();
        selectedFilter_ = value;
    }

    /**
     * <code>FilterOptionModel selectedFilter = 3;</code>
     */
    private void mergeSelectedFilter(FilterOptionModel value) {
        value.getClass();
        if (selectedFilter_ != null &&
                selectedFilter_ != FilterOptionModel.getDefaultInstance()) {
            selectedFilter_ =
                    FilterOptionModel.newBuilder(selectedFilter_).mergeFrom(value).buildPartial();
        } else {
            selectedFilter_ = value;
        }
    }

    /**
     * <code>FilterOptionModel selectedFilter = 3;</code>
     */
    private void clearSelectedFilter() {
        selectedFilter_ = null;
    }

    public static FilterDataModel parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FilterDataModel parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FilterDataModel parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FilterDataModel parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FilterDataModel parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static FilterDataModel parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FilterDataModel parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FilterDataModel parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FilterDataModel parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FilterDataModel parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FilterDataModel parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FilterDataModel parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FilterDataModel prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code FilterDataModel}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FilterDataModel, Builder> implements
            FilterDataModelOrBuilder {
        // Construct using io.moj.mobile.android.fleet.feature.map.filter.data.model.FilterDataModel.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>FilterItemModel filterItem = 1;</code>
         */
        @Override
        public boolean hasFilterItem() {
            return instance.hasFilterItem();
        }
        /**
         * <code>FilterItemModel filterItem = 1;</code>
         */
        @Override
        public FilterItemModel getFilterItem() {
            return instance.getFilterItem();
        }
        /**
         * <code>FilterItemModel filterItem = 1;</code>
         */
        public Builder setFilterItem(FilterItemModel value) {
            copyOnWrite();
            instance.setFilterItem(value);
            return this;
        }
        /**
         * <code>FilterItemModel filterItem = 1;</code>
         */
        public Builder setFilterItem(
                FilterItemModel.Builder builderForValue) {
            copyOnWrite();
            instance.setFilterItem(builderForValue.build());
            return this;
        }
        /**
         * <code>FilterItemModel filterItem = 1;</code>
         */
        public Builder mergeFilterItem(FilterItemModel value) {
            copyOnWrite();
            instance.mergeFilterItem(value);
            return this;
        }
        /**
         * <code>FilterItemModel filterItem = 1;</code>
         */
        public Builder clearFilterItem() {
            copyOnWrite();
            instance.clearFilterItem();
            return this;
        }

        /**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        @Override
        public List<FilterOptionModel> getAllFilterOptionsList() {
            return Collections.unmodifiableList(
                    instance.getAllFilterOptionsList());
        }
        /**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        @Override
        public int getAllFilterOptionsCount() {
            return instance.getAllFilterOptionsCount();
        }/**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        @Override
        public FilterOptionModel getAllFilterOptions(int index) {
            return instance.getAllFilterOptions(index);
        }
        /**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        public Builder setAllFilterOptions(
                int index, FilterOptionModel value) {
            copyOnWrite();
            instance.setAllFilterOptions(index, value);
            return this;
        }
        /**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        public Builder setAllFilterOptions(
                int index, FilterOptionModel.Builder builderForValue) {
            copyOnWrite();
            instance.setAllFilterOptions(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        public Builder addAllFilterOptions(FilterOptionModel value) {
            copyOnWrite();
            instance.addAllFilterOptions(value);
            return this;
        }
        /**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        public Builder addAllFilterOptions(
                int index, FilterOptionModel value) {
            copyOnWrite();
            instance.addAllFilterOptions(index, value);
            return this;
        }
        /**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        public Builder addAllFilterOptions(
                FilterOptionModel.Builder builderForValue) {
            copyOnWrite();
            instance.addAllFilterOptions(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        public Builder addAllFilterOptions(
                int index, FilterOptionModel.Builder builderForValue) {
            copyOnWrite();
            instance.addAllFilterOptions(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        public Builder addAllAllFilterOptions(
                Iterable<? extends FilterOptionModel> values) {
            copyOnWrite();
            instance.addAllAllFilterOptions(values);
            return this;
        }
        /**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        public Builder clearAllFilterOptions() {
            copyOnWrite();
            instance.clearAllFilterOptions();
            return this;
        }
        /**
         * <code>repeated FilterOptionModel allFilterOptions = 2;</code>
         */
        public Builder removeAllFilterOptions(int index) {
            copyOnWrite();
            instance.removeAllFilterOptions(index);
            return this;
        }

        /**
         * <code>FilterOptionModel selectedFilter = 3;</code>
         */
        @Override
        public boolean hasSelectedFilter() {
            return instance.hasSelectedFilter();
        }
        /**
         * <code>FilterOptionModel selectedFilter = 3;</code>
         */
        @Override
        public FilterOptionModel getSelectedFilter() {
            return instance.getSelectedFilter();
        }
        /**
         * <code>FilterOptionModel selectedFilter = 3;</code>
         */
        public Builder setSelectedFilter(FilterOptionModel value) {
            copyOnWrite();
            instance.setSelectedFilter(value);
            return this;
        }
        /**
         * <code>FilterOptionModel selectedFilter = 3;</code>
         */
        public Builder setSelectedFilter(
                FilterOptionModel.Builder builderForValue) {
            copyOnWrite();
            instance.setSelectedFilter(builderForValue.build());
            return this;
        }
        /**
         * <code>FilterOptionModel selectedFilter = 3;</code>
         */
        public Builder mergeSelectedFilter(FilterOptionModel value) {
            copyOnWrite();
            instance.mergeSelectedFilter(value);
            return this;
        }
        /**
         * <code>FilterOptionModel selectedFilter = 3;</code>
         */
        public Builder clearSelectedFilter() {
            copyOnWrite();
            instance.clearSelectedFilter();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FilterDataModel();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "filterItem_",
                        "allFilterOptions_",
                        FilterOptionModel.class,
                        "selectedFilter_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002" +
                                "\u001b\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FilterDataModel> parser = PARSER;
                if (parser == null) {
                    synchronized (FilterDataModel.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final FilterDataModel DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FilterDataModel();
        GeneratedMessageLite.registerDefaultInstance(
                FilterDataModel.class, DEFAULT_INSTANCE);
    }

    public static FilterDataModel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FilterDataModel> PARSER;

    public static Parser<FilterDataModel> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
