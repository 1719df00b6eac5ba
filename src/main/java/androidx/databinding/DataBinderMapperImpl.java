package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. The data binding compiler writes this class into each app
 * build; it hands lookups to the app's own mapper, which lists the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new io.moj.mobile.android.fleet.DataBinderMapperImpl());
    }
}
