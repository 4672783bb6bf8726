package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It delegates to the app's mapper, which in turn brings in
 * the mappers of the data binding libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melvitra.kelag.DataBinderMapperImpl());
  }
}
