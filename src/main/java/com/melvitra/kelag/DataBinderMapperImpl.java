/*
 * A layout resource id is first turned into a local constant through the SparseIntArray. A switch
 * on that constant then checks the root view's tag and builds the binding. The reverse mapping,
 * from tag string back to resource id, goes through a nested holder class. collectDependencies
 * names the base adapters' mapper so that the merging mapper consults it as well.
 */
package com.melvitra.kelag;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvitra.kelag.databinding.DialogFragmentWelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data binding layouts to their binding classes. The layout's root view carries
 * the tag "layout/dialog_fragment_welcome_0", which is checked before the binding is created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGFRAGMENTWELCOME = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_welcome, LAYOUT_DIALOGFRAGMENTWELCOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for unknown ids, and the local constants start at 1. So > 0
    // means the layout belongs to this mapper; any other id falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A root view without any tag is rejected outright, before the tag's value is compared.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_DIALOGFRAGMENTWELCOME: {
          if ("layout/dialog_fragment_welcome_0".equals(tag)) {
            return new DialogFragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_welcome is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Only merge layouts bind several root views, and the app has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested holder classes are initialised on first use, so each map is built only when its
    // lookup is first made. A tag that is not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than BR._all gives null, since SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/dialog_fragment_welcome_0", R.layout.dialog_fragment_welcome);
    }
  }
}
