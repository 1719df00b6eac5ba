package io.moj.mobile.android.fleet.feature.map.filter.data.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FilterOptionModel extends
        GeneratedMessageLite<FilterOptionModel, FilterOptionModel.Builder> implements
        FilterOptionModelOrBuilder {
    public static final int FILTEROPTION_FIELD_NUMBER = 1;
    public static final int SELECTED_FIELD_NUMBER = 2;
    private static final FilterOptionModel DEFAULT_INSTANCE;
    private static volatile Parser<FilterOptionModel> PARSER;
    private int filterOption_;
    private boolean selected_;

    static {
        DEFAULT_INSTANCE = new FilterOptionModel();
        GeneratedMessageLite
                .registerDefaultInstance(FilterOptionModel.class, DEFAULT_INSTANCE);
    }

    private FilterOptionModel() {
    }

    /**
     * <code>FilterOption filterOption = 1;</code>
     */
    private void clearFilterOption() {
        filterOption_ = 0;
    }

    /**
     * <code>bool selected = 2;</code>
     */
    private void clearSelected() {
        selected_ = false;
    }

    /**
     * <code>FilterOption filterOption = 1;</code>
     */
    public static void clearFilterOptionOf(
            FilterOptionModel FilterOptionModel) {
        FilterOptionModel.clearFilterOption();
    }

    public static FilterOptionModel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <code>bool selected = 2;</code>
     */
    public static void clearSelectedOf(FilterOptionModel FilterOptionModel) {
        FilterOptionModel.clearSelected();
    }

    /**
     * <code>FilterOption filterOption = 1;</code>
     */
    public static void setFilterOptionOf(
            FilterOptionModel FilterOptionModel, FilterOption value) {
        FilterOptionModel.setFilterOption(value);
    }

    /**
     * <code>FilterOption filterOption = 1;</code>
     */
    public static void setFilterOptionValueOf(int value,
                                              FilterOptionModel FilterOptionModel) {
        FilterOptionModel.setFilterOptionValue(value);
    }

    public static FilterOptionModel defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FilterOptionModel.Builder newBuilder() {
        return (FilterOptionModel.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * <code>bool selected = 2;</code>
     */
    public static void setSelectedOf(FilterOptionModel FilterOptionModel,
                                     boolean value) {
        FilterOptionModel.setSelected(value);
    }

    public static FilterOptionModel parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FilterOptionModel parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<FilterOptionModel> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <code>FilterOption filterOption = 1;</code>
     */
    private void setFilterOption(FilterOption value) {
        filterOption_ = value.getNumber();
    }

    /**
     * <code>FilterOption filterOption = 1;</code>
     */
    private void setFilterOptionValue(int value) {
        filterOption_ = value;
    }

    /**
     * <code>bool selected = 2;</code>
     */
    private void setSelected(boolean value) {
        selected_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {

        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FilterOptionModel();
            }
            case NEW_BUILDER: {
                return new FilterOptionModel.Builder(0);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "filterOption_",
                        "selected_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<FilterOptionModel> parser = PARSER;
                if (parser == null) {
                    synchronized (FilterOptionModel.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<FilterOptionModel>(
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
     * <code>FilterOption filterOption = 1;</code>
     *
     * @return The enum numeric value on the wire for filterOption.
     */
    @Override
    public int getFilterOptionValue() {
        return filterOption_;
    }

    /**
     * <code>FilterOption filterOption = 1;</code>
     *
     * @return The filterOption.
     */
    @Override
    public FilterOption getFilterOption() {
        FilterOption result = FilterOption.forNumber(filterOption_);
        return result == null ? FilterOption.UNRECOGNIZED : result;
    }

    /**
     * <code>bool selected = 2;</code>
     *
     * @return The selected.
     */
    @Override
    public boolean getSelected() {
        return selected_;
    }

    public static FilterOptionModel.Builder newBuilder(
            FilterOptionModel prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FilterOptionModel parseDelimitedFrom(InputStream input,
                                                       ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FilterOptionModel parseFrom(ByteBuffer data,
                                              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FilterOptionModel parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FilterOptionModel parseFrom(ByteString data,
                                              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FilterOptionModel parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FilterOptionModel parseFrom(byte[] data,
                                              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FilterOptionModel parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FilterOptionModel parseFrom(InputStream input,
                                              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FilterOptionModel parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FilterOptionModel parseFrom(CodedInputStream input,
                                              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<FilterOptionModel, FilterOptionModel.Builder>
            implements
            FilterOptionModelOrBuilder {
        // Construct using FilterOptionModel.newBuilder()
        private Builder() {
            super(FilterOptionModel.defaultInstance());
        }

        // Used by dynamicMethod for NEW_BUILDER
        public Builder(int i) {
            this();
        }

        /**
         * <code>FilterOption filterOption = 1;</code>
         *
         * @return The filterOption.
         */
        @Override
        public FilterOption getFilterOption() {
            return instance.getFilterOption();
        }

        /**
         * <code>FilterOption filterOption = 1;</code>
         *
         * @param value The enum numeric value on the wire for filterOption to set.
         * @return This builder for chaining.
         */
        public FilterOptionModel.Builder setFilterOptionValue(int value) {
            copyOnWrite();
            FilterOptionModel.setFilterOptionValueOf(value, instance);
            return this;
        }

        /**
         * <code>FilterOption filterOption = 1;</code>
         *
         * @param value The filterOption to set.
         * @return This builder for chaining.
         */
        public FilterOptionModel.Builder setFilterOption(FilterOption value) {
            copyOnWrite();
            FilterOptionModel.setFilterOptionOf(instance, value);
            return this;
        }

        /**
         * <code>FilterOption filterOption = 1;</code>
         *
         * @return This builder for chaining.
         */
        public FilterOptionModel.Builder clearFilterOption() {
            copyOnWrite();
            FilterOptionModel.clearFilterOptionOf(instance);
            return this;
        }

        @Override
        public int getFilterOptionValue() {
            return instance.getFilterOptionValue();
        }

        @Override
        public boolean getSelected() {
            return instance.getSelected();
        }

        /**
         * <code>bool selected = 2;</code>
         *
         * @param value The selected to set.
         * @return This builder for chaining.
         */
        public FilterOptionModel.Builder setSelected(boolean value) {
            copyOnWrite();
            FilterOptionModel.setSelectedOf(instance, value);
            return this;
        }

        /**
         * <code>bool selected = 2;</code>
         *
         * @return This builder for chaining.
         */
        public FilterOptionModel.Builder clearSelected() {
            copyOnWrite();
            FilterOptionModel.clearSelectedOf(instance);
            return this;
        }
    }
}
