package io.moj.mobile.android.fleet.feature.map.filter.data.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FilterItemModel extends
        GeneratedMessageLite<FilterItemModel, FilterItemModel.Builder> implements
        FilterItemModelOrBuilder {
    public static final int FILTERITEM_FIELD_NUMBER = 1;
    public static final int ACTIVE_FIELD_NUMBER = 2;
    private static final FilterItemModel DEFAULT_INSTANCE;
    private static volatile Parser<FilterItemModel> PARSER;
    private int filterItem_;
    private boolean active_;

    static {
        DEFAULT_INSTANCE = new FilterItemModel();
        GeneratedMessageLite
                .registerDefaultInstance(FilterItemModel.class, DEFAULT_INSTANCE);
    }

    private FilterItemModel() {
    }

    /**
     * <code>bool active = 2;</code>
     */
    private void clearActive() {
        active_ = false;
    }

    /**
     * <code>FilterItem filterItem = 1;</code>
     */
    private void clearFilterItem() {
        filterItem_ = 0;
    }

    /**
     * <code>bool active = 2;</code>
     */
    public static void clearActiveOf(FilterItemModel FilterItemModel) {
        FilterItemModel.clearActive();
    }

    public static FilterItemModel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <code>FilterItem filterItem = 1;</code>
     */
    public static void clearFilterItemOf(
            FilterItemModel FilterItemModel) {
        FilterItemModel.clearFilterItem();
    }

    /**
     * <code>bool active = 2;</code>
     */
    public static void setActiveOf(FilterItemModel FilterItemModel,
                                   boolean value) {
        FilterItemModel.setActive(value);
    }

    /**
     * <code>FilterItem filterItem = 1;</code>
     */
    public static void setFilterItemOf(
            FilterItemModel FilterItemModel, FilterItem value) {
        FilterItemModel.setFilterItem(value);
    }

    /**
     * <code>FilterItem filterItem = 1;</code>
     */
    public static void setFilterItemValueOf(
            FilterItemModel FilterItemModel, int value) {
        FilterItemModel.setFilterItemValue(value);
    }

    public static FilterItemModel defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FilterItemModel.Builder newBuilder() {
        return (FilterItemModel.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * <code>bool active = 2;</code>
     */
    private void setActive(boolean value) {
        active_ = value;
    }

    public static FilterItemModel parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FilterItemModel parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FilterItemModel> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <code>FilterItem filterItem = 1;</code>
     */
    private void setFilterItem(FilterItem value) {
        filterItem_ = value.getNumber();
    }

    /**
     * <code>FilterItem filterItem = 1;</code>
     */
    private void setFilterItemValue(int value) {
        filterItem_ = value;
    }

    /**
     * <code>bool active = 2;</code>
     *
     * @return The active.
     */
    @Override
    public boolean getActive() {
        return active_;
    }

    /**
     * <code>FilterItem filterItem = 1;</code>
     *
     * @return The enum numeric value on the wire for filterItem.
     */
    @Override
    public int getFilterItemValue() {
        return filterItem_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {

        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FilterItemModel();
            }
            case NEW_BUILDER: {
                return new FilterItemModel.Builder(0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "filterItem_",
                        "active_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<FilterItemModel> parser = PARSER;
                if (parser == null) {
                    synchronized (FilterItemModel.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<FilterItemModel>(
                                            DEFAULT_INSTANCE);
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

    /**
     * <code>FilterItem filterItem = 1;</code>
     *
     * @return The filterItem.
     */
    @Override
    public FilterItem getFilterItem() {
        FilterItem result = FilterItem.forNumber(filterItem_);
        return result == null ? FilterItem.UNRECOGNIZED : result;
    }

    public static FilterItemModel.Builder newBuilder(
            FilterItemModel prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FilterItemModel parseDelimitedFrom(InputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FilterItemModel parseFrom(ByteBuffer data,
                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FilterItemModel parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FilterItemModel parseFrom(ByteString data,
                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FilterItemModel parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FilterItemModel parseFrom(byte[] data,
                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FilterItemModel parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FilterItemModel parseFrom(InputStream input,
                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FilterItemModel parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FilterItemModel parseFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<FilterItemModel, FilterItemModel.Builder>
            implements FilterItemModelOrBuilder {
        // Construct using FilterItemModel.newBuilder()
        private Builder() {
            super(FilterItemModel.defaultInstance());
        }

        // Used by dynamicMethod for NEW_BUILDER
        public Builder(int i) {
            this();
        }

        /**
         * <code>FilterItem filterItem = 1;</code>
         *
         * @return The filterItem.
         */
        @Override
        public FilterItem getFilterItem() {
            return instance.getFilterItem();
        }

        /**
         * <code>FilterItem filterItem = 1;</code>
         *
         * @param value The enum numeric value on the wire for filterItem to set.
         */
        public FilterItemModel.Builder setFilterItemValue(int value) {
            copyOnWrite();
            FilterItemModel.setFilterItemValueOf(instance, value);
            return this;
        }

        /**
         * <code>bool active = 2;</code>
         *
         * @return The active.
         */
        @Override
        public boolean getActive() {
            return instance.getActive();
        }

        /**
         * <code>bool active = 2;</code>
         *
         * @param value The active to set.
         */
        public FilterItemModel.Builder setActive(boolean value) {
            copyOnWrite();
            FilterItemModel.setActiveOf(instance, value);
            return this;
        }

        /**
         * <code>bool active = 2;</code>
         */
        public FilterItemModel.Builder clearActive() {
            copyOnWrite();
            FilterItemModel.clearActiveOf(instance);
            return this;
        }

        @Override
        public int getFilterItemValue() {
            return instance.getFilterItemValue();
        }

        /**
         * <code>FilterItem filterItem = 1;</code>
         *
         * @param value The filterItem to set.
         */
        public FilterItemModel.Builder setFilterItem(FilterItem value) {
            copyOnWrite();
            FilterItemModel.setFilterItemOf(instance, value);
            return this;
        }

        /**
         * <code>FilterItem filterItem = 1;</code>
         */
        public FilterItemModel.Builder clearFilterItem() {
            copyOnWrite();
            FilterItemModel.clearFilterItemOf(instance);
            return this;
        }
    }
}
