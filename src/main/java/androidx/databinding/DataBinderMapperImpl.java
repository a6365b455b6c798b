package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app's layouts (co.braterix.DataBinderMapperImpl, which
 * brings in the mappers of the modules it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new co.braterix.DataBinderMapperImpl());
    }
}
