/*
 * Data binding mapper that maps no layouts of its own and passes lookup on to the base adapters
 * mapper listed in collectDependencies. Its tag table and its name table are both empty. As a
 * result the tag checks never fire, both getDataBinder overloads return null for every layout id,
 * and getLayoutId returns 0 for any tag.
 */
package ua.renlalix.cb.core.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final android.util.SparseIntArray tagRequiredIds = new android.util.SparseIntArray(0);

  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if(tagRequiredIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = IdLookupHolder.idByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  /**
   * The holder class defers building the name map until getLayoutId first reads it.
   */
  private static class IdLookupHolder {
    private static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(0);
  }
}
