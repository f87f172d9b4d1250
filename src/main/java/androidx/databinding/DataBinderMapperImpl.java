package androidx.databinding;

/**
 * Created by DataBindingUtil's static initialiser; merges the app module's mapper (which adds the
 * base adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tordera.brandapp.DataBinderMapperImpl());
  }
}
