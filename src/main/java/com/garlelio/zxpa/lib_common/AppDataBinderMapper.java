/*
 * Maps the one data-bound layout in this library, layout_toolbar, to its binding class for the
 * data-binding runtime. layoutIds turns a resource id into an internal index, and getDataBinder
 * checks the root view's tag before building ToolbarBindingImpl. getLayoutId turns a tag back into
 * a resource id, and collectDependencies chains the base adapters mapper so its bindings are found
 * too.
 */
package com.garlelio.zxpa.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.lib_common.binding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lib apk DataBinderMapper
 */
public class AppDataBinderMapper extends DataBinderMapper {
  private final static int LAYOUT_LAYOUTTOOLBAR = 1;

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(com.garlelio.zxpa.lib_common.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, so any layout not registered here skips the
    // block and yields null.
    int resourceId = layoutIds.get(layoutId);
    if(resourceId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(resourceId) {
        case  LAYOUT_LAYOUTTOOLBAR: {
          // A tag other than the expected one means the view does not match this layout's binding,
          // so an exception is thrown rather than a wrong binding being returned.
          if ("layout/layout_toolbar_0".equals(tag)) {
            return  new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer result = LayoutNameMap.layoutNameToId.get(tag);
    // An unknown tag maps to 0, the same "not found" value that layoutIds gives for unregistered
    // layouts.
    return result == null ? 0 : result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // Even for a registered layout, this multi-view variant only checks the first view's tag and
    // then returns null.
    if(layoutIds.get(layoutId) <= 0) {
      return null;
    }
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class LayoutNameMap {
    final static HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(1);

    static {
      layoutNameToId.put("layout/layout_toolbar_0", com.garlelio.zxpa.lib_common.R.layout.layout_toolbar);
    }
  }

  private static class BrIdMap {
    final static SparseArray<String> brIdNames = new SparseArray<>(2);

    static {
      brIdNames.put(0, "_all");
    }
  }
}
