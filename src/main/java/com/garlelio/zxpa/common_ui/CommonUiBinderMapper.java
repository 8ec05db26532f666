/*
 * Resolves data binding objects for this module's two layouts. getDataBinder turns a layout
 * resource id into a local constant through layoutIdLookup, checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding class. getLayoutId maps that
 * tag string back to the resource id. collectDependencies names two further mappers so they can
 * resolve layouts from outside this module. Lookups that miss return 0 or null rather than
 * throwing.
 */
package com.garlelio.zxpa.common_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonUiBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * stand for a layout that is not in this module.
   */
  final static int LAYOUT_LAYOUTREFRESHRECYCLERVIEW = 1;

  final static int LAYOUT_UIACTIVITYMODULE = 2;

  private static final SparseIntArray layoutIdLookup = new SparseIntArray(2);

  static {
    layoutIdLookup.put(com.garlelio.zxpa.common_ui.R.layout.layout_refresh_recycler_view, LAYOUT_LAYOUTREFRESHRECYCLERVIEW);
    layoutIdLookup.put(com.garlelio.zxpa.common_ui.R.layout.ui_activity_module, LAYOUT_UIACTIVITYMODULE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garlelio.zxpa.lib_common.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0 here and falls through to the null return, leaving
    // it to another mapper.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTREFRESHRECYCLERVIEW: {
          if("layout/layout_refresh_recycler_view_0".equals(tag)) {
            return new com.garlelio.zxpa.common_ui.binding.RefreshRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UIACTIVITYMODULE: {
          if("layout/ui_activity_module_0".equals(tag)) {
            return new com.garlelio.zxpa.common_ui.binding.FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_activity_module is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null; for a known layout, only the first view's tag is checked
    // for null before null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 is registered, as "_all"; SparseArray.get gives null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so the two must change
     * together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_refresh_recycler_view_0", com.garlelio.zxpa.common_ui.R.layout.layout_refresh_recycler_view);
      sKeys.put("layout/ui_activity_module_0", com.garlelio.zxpa.common_ui.R.layout.ui_activity_module);
    }
  }
}
