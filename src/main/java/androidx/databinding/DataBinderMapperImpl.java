/*
 * Lookups go through MergedDataBinderMapper to the app package's own mapper, which the constructor
 * registers once.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: this app's layouts, then those of the libraries its mapper names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.smartgencloud.DataBinderMapperImpl());
  }
}
