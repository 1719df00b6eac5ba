package io.moj.mobile.android.fleet.feature.map.filter.data.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class FilterDataListModel extends
        GeneratedMessageLite<FilterDataListModel, FilterDataListModel.Builder> implements
        FilterDataListModelOrBuilder {
    private static final FilterDataListModel DEFAULT_INSTANCE;
    public static final int FILTERS_FIELD_NUMBER = 1;
    private static volatile Parser<FilterDataListModel> PARSER;
    private Internal.ProtobufList<FilterDataModel> filters_
            = emptyProtobufList();

    private FilterDataListModel() {
    }

    private void addAllFilters(
            Iterable<? extends FilterDataModel> iterable) {
        ensureFiltersIsMutable();
        AbstractMessageLite.addAll(iterable, filters_);
    }

    public static FilterDataListModel getDefault() {
        return DEFAULT_INSTANCE;
    }

    private void addFilters(
            FilterDataModel filterDataModel) {
        filterDataModel.getClass();
        ensureFiltersIsMutable();
        filters_.add(filterDataModel);
    }

    private void clearFilters() {
        filters_ = emptyProtobufList();
    }

    private void ensureFiltersIsMutable() {
        Internal.ProtobufList<FilterDataModel> protobufList = this.filters_;
        if (!protobufList.isModifiable()) {
            this.filters_ =
                    GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static FilterDataListModel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void removeFilters(int index) {
        ensureFiltersIsMutable();
        filters_.remove(index);
    }

    private void setFilters(
            int index, FilterDataModel filterDataModel) {
        filterDataModel.getClass();
        ensureFiltersIsMutable();
        filters_.set(index, filterDataModel);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke methodToInvoke, Object arg0,
            Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new FilterDataListModel();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001" +
                        "\u0000\u0001\u001b", new Object[]{"filters_", FilterDataModel.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<FilterDataListModel> parser;
                Parser<FilterDataListModel> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                Class<FilterDataListModel> cls = FilterDataListModel.class;
                synchronized (cls) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public FilterDataModel getFilters(int index) {
        return filters_.get(index);
    }

    @Override
    public int getFiltersCount() {
        return filters_.size();
    }

    @Override
    public List<FilterDataModel> getFiltersList() {
        return filters_;
    }

    public FilterDataModelOrBuilder getFiltersOrBuilder(
            int index) {
        return filters_.get(index);
    }

    public List<? extends FilterDataModelOrBuilder> getFiltersOrBuilderList() {
        return filters_;
    }

    public static Builder newBuilder(
            FilterDataListModel filterDataListModel) {
        return DEFAULT_INSTANCE.createBuilder(filterDataListModel);
    }

    public static FilterDataListModel parseFrom(
            ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static FilterDataListModel parseDelimitedFrom(
            InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser<FilterDataListModel> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void addFilters(
            int index, FilterDataModel filterDataModel) {
        filterDataModel.getClass();
        ensureFiltersIsMutable();
        filters_.add(index, filterDataModel);
    }

    public static FilterDataListModel parseDelimitedFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FilterDataListModel parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static FilterDataListModel parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static FilterDataListModel parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)  throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static FilterDataListModel parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static FilterDataListModel parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    static {
        FilterDataListModel defaultInstance = new FilterDataListModel();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FilterDataListModel.class, defaultInstance);
    }

    public static FilterDataListModel parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FilterDataListModel parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FilterDataListModel parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FilterDataListModel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static void appendAllFilters(FilterDataListModel filterDataListModel, Iterable iterable) {
        filterDataListModel.addAllFilters(iterable);
    }

    public static void insertFilters(FilterDataListModel filterDataListModel, int index, FilterDataModel filterDataModel) {
        filterDataListModel.addFilters(index, filterDataModel);
    }

    public static void appendFilters(FilterDataListModel filterDataListModel, FilterDataModel filterDataModel) {
        filterDataListModel.addFilters(filterDataModel);
    }

    public static void resetFilters(FilterDataListModel filterDataListModel) {
        filterDataListModel.clearFilters();
    }

    public static void removeFiltersAt(FilterDataListModel filterDataListModel, int index) {
        filterDataListModel.removeFilters(index);
    }

    public static void setFiltersAt(FilterDataListModel filterDataListModel, int index, FilterDataModel filterDataModel) {
        filterDataListModel.setFilters(index, filterDataModel);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<FilterDataListModel, Builder> implements
            FilterDataListModelOrBuilder {
        private Builder() {
            super(FilterDataListModel.getDefault());
        }

        public Builder addAllFilters(
                Iterable<? extends FilterDataModel> iterable) {
            copyOnWrite();
            FilterDataListModel.appendAllFilters(this.instance, iterable);
            return this;
        }

        public Builder addFilters(FilterDataModel filterDataModel) {
            copyOnWrite();
            FilterDataListModel.appendFilters(this.instance, filterDataModel);
            return this;
        }

        public Builder clearFilters() {
            copyOnWrite();
            FilterDataListModel.resetFilters(this.instance);
            return this;
        }

        @Override
        public FilterDataModel getFilters(int index) {
            return this.instance.getFilters(index);
        }

        @Override
        public int getFiltersCount() {
            return this.instance.getFiltersCount();
        }

        @Override
        public List<FilterDataModel> getFiltersList() {
            return Collections.unmodifiableList(this.instance.getFiltersList());
        }

        public Builder removeFilters(int index) {
            copyOnWrite();
            FilterDataListModel.removeFiltersAt(this.instance, index);
            return this;
        }

        public Builder setFilters(
                int index, FilterDataModel filterDataModel) {
            copyOnWrite();
            FilterDataListModel.setFiltersAt(this.instance, index, filterDataModel);
            return this;
        }

        public Builder(
                int ignored) {
            this();
        }

        public Builder addFilters(
                int index, FilterDataModel filterDataModel) {
            copyOnWrite();
            FilterDataListModel.insertFilters(this.instance, index, filterDataModel);
            return this;
        }

        public Builder setFilters(
                int index, FilterDataModel.Builder builder) {
            copyOnWrite();
            FilterDataListModel.setFiltersAt(this.instance, index, builder.build());
            return this;
        }

        public Builder addFilters(FilterDataModel.Builder builder) {
            copyOnWrite();
            FilterDataListModel.appendFilters(this.instance, builder.build());
            return this;
        }

        public Builder addFilters(
                int index, FilterDataModel.Builder builder) {
            copyOnWrite();
            FilterDataListModel.insertFilters(this.instance, index, builder.build());
            return this;
        }
    }

}
