/*
 * Resolves Android data-binding requests for this module's ten layouts. A layout resource id is
 * turned into a small index through layoutIds, the root view's tag is checked against the expected
 * "layout/<name>_0" string, and the matching binding class is built. getLayoutId goes the other
 * way, from a tag string to a resource id, through LayoutIdLookup. collectDependencies lists the
 * mappers of four other modules that the data-binding runtime can consult alongside this one. All
 * lookup tables are static and are filled once in static initialisers.
 */
package com.garlelio.zxpa.module_message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.garlelio.zxpa.module_message.databinding.DynamicActivityCommentDetailBinding;
import com.garlelio.zxpa.module_message.databinding.DynamicActivityLikeListBinding;
import com.garlelio.zxpa.module_message.databinding.DynamicActivityMyCommentReplyBinding;
import com.garlelio.zxpa.module_message.databinding.DynamicLayoutCommentDetailHeaderBinding;
import com.garlelio.zxpa.module_message.databinding.FeedbackBindingImpl;
import com.garlelio.zxpa.module_message.databinding.MatchingActivityMessageBinding;
import com.garlelio.zxpa.module_message.databinding.RecyclerToolbarBindingImpl;
import com.garlelio.zxpa.module_message.databinding.SearchBindingImpl;
import com.garlelio.zxpa.module_message.databinding.UserProfileBindingImpl;
import com.garlelio.zxpa.module_message.databinding.ConversationListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModuleDataBinderMapper extends DataBinderMapper {
  // Maps layout resource ids to the local index used in getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // reads 0 as a layout this mapper does not handle. Each index here must match a case in the
    // switch in getDataBinder, and each layout needs a matching tag entry in LayoutIdLookup.
    layoutIds.put(R.layout.dynamic_activity_comment_detail, 1);
    layoutIds.put(R.layout.dynamic_activity_like_list, 2);
    layoutIds.put(R.layout.dynamic_activity_my_comment_reply, 3);
    layoutIds.put(R.layout.dynamic_layout_comment_detail_header, 4);
    layoutIds.put(R.layout.matching_activity_message, 5);
    layoutIds.put(R.layout.message_activity_appeal, 6);
    layoutIds.put(R.layout.message_activity_search_user, 7);
    layoutIds.put(R.layout.message_activity_system_notice, 8);
    layoutIds.put(R.layout.message_activity_user_cover, 9);
    layoutIds.put(R.layout.message_fragment_index, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. Each one covers layouts and binding
    // ids from another module that this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new DataBinderMapperImpl());
    result.add(new com.garlelio.zxpa.common_ui.CommonUiBinderMapper());
    result.add(new com.garlelio.zxpa.lib_common.AppDataBinderMapper());
    result.add(new com.garlelio.zxpa.tencent_im.ChatDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BrIdLookup holds a single entry, so id 0 gives "_all" and any other id gives null, which is
    // what SparseArray.get returns for an absent key.
    return BrIdLookup.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.matching_activity_message gives 5 and reaches case 5, while a layout id
    // from another module gives 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag carries the layout name and variant suffix. Without a tag there is nothing to
      // check the layout against, so the call throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout. A tag from a different layout
      // or variant throws IllegalArgumentException instead of building the wrong binding class
      // over the view.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/dynamic_activity_comment_detail_0".equals(tag)) {
            return new DynamicActivityCommentDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_comment_detail is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dynamic_activity_like_list_0".equals(tag)) {
            return new DynamicActivityLikeListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_like_list is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/dynamic_activity_my_comment_reply_0".equals(tag)) {
            return new DynamicActivityMyCommentReplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_my_comment_reply is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/dynamic_layout_comment_detail_header_0".equals(tag)) {
            return new DynamicLayoutCommentDetailHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_layout_comment_detail_header is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/matching_activity_message_0".equals(tag)) {
            return new MatchingActivityMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for matching_activity_message is invalid. Received: " + tag);
        }
        // From index 6 on, the binding class names differ from the layout names, for example
        // message_activity_appeal builds FeedbackBindingImpl. The switch is the only place that
        // ties these layouts to their classes.
        case  6: {
          if("layout/message_activity_appeal_0".equals(tag)) {
            return new FeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_appeal is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/message_activity_search_user_0".equals(tag)) {
            return new SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_search_user is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/message_activity_system_notice_0".equals(tag)) {
            return new RecyclerToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_system_notice is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/message_activity_user_cover_0".equals(tag)) {
            return new UserProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_user_cover is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/message_fragment_index_0".equals(tag)) {
            return new ConversationListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_index is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    // The map's Integer is unboxed only after the null check. A tag missing from LayoutIdLookup,
    // such as one with a "_1" suffix, yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class, so the name table is built only when convertBrIdToString first touches it,
   * because Java initialises a nested class on first use.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);
    static {

      brIdNames.put(0, "_all");
    }
  }

  /**
   * Built lazily on the first getLayoutId call, through the same holder-class idiom. Its keys are
   * the same tag strings that getDataBinder compares against, so adding a layout means updating
   * this map, layoutIds and the switch together.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(10);

    static {
      layoutIdMap.put("layout/dynamic_activity_comment_detail_0", R.layout.dynamic_activity_comment_detail);
      layoutIdMap.put("layout/dynamic_activity_like_list_0", R.layout.dynamic_activity_like_list);
      layoutIdMap.put("layout/dynamic_activity_my_comment_reply_0", R.layout.dynamic_activity_my_comment_reply);
      layoutIdMap.put("layout/dynamic_layout_comment_detail_header_0", R.layout.dynamic_layout_comment_detail_header);
      layoutIdMap.put("layout/matching_activity_message_0", R.layout.matching_activity_message);
      layoutIdMap.put("layout/message_activity_appeal_0", R.layout.message_activity_appeal);
      layoutIdMap.put("layout/message_activity_search_user_0", R.layout.message_activity_search_user);
      layoutIdMap.put("layout/message_activity_system_notice_0", R.layout.message_activity_system_notice);
      layoutIdMap.put("layout/message_activity_user_cover_0", R.layout.message_activity_user_cover);
      layoutIdMap.put("layout/message_fragment_index_0", R.layout.message_fragment_index);
    }
  }
}
