package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by this name. It joins the app's BindingMapper,
 * which brings the library's adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.wifi.BindingMapper());
    }
}
