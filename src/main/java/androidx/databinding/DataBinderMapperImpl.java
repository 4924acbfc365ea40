package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, as the data binding compiler generates it: it hands the
 * app's layouts to com.js.ll.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.js.ll.DataBinderMapperImpl());
    }
}
