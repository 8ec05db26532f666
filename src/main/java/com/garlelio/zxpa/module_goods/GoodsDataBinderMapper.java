/*
 * Routes data-binding requests for this module's eleven layouts to their binding classes. A layout
 * resource id is first turned into a local number from 1 to 11 through layoutIds. getDataBinder
 * then checks that the root view's tag equals that layout's "layout/<name>_0" string before
 * building the binding. getLayoutId does the reverse step, from tag to resource id, through
 * LayoutTags. Resource ids missing from the table give null, and collectDependencies supplies
 * three further mappers that the data-binding library consults alongside this one.
 */
package com.garlelio.zxpa.module_goods;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_goods.binding.GameItemTransactionRecordsBinding;
import com.garlelio.zxpa.module_goods.binding.GoodsActivityBugDiamondBinding;
import com.garlelio.zxpa.module_goods.binding.GoodsActivityBuyDiamondSuccessBinding;
import com.garlelio.zxpa.module_goods.binding.GoodsActivityDetailsBinding;
import com.garlelio.zxpa.module_goods.binding.GoodsActivityHeadHangerBinding;
import com.garlelio.zxpa.module_goods.binding.ToolbarRecyclerViewBindingImpl;
import com.garlelio.zxpa.module_goods.binding.GoodsImagesBindingImpl;
import com.garlelio.zxpa.module_goods.binding.OrderDetailBindingImpl;
import com.garlelio.zxpa.module_goods.binding.CoverRecyclerBindingImpl;
import com.garlelio.zxpa.module_goods.binding.ExchangeBindingImpl;
import com.garlelio.zxpa.module_goods.binding.ExchangeRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDataBinderMapper extends DataBinderMapper {
  /**
   * Keyed by R.layout id and valued by the case number used in getDataBinder. SparseIntArray.get
   * returns 0 for a missing key, so local numbers start at 1 and 0 means "not a layout of this
   * mapper". Adding a layout needs an entry here, a matching case in getDataBinder and a tag entry
   * in LayoutTags.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    layoutIds.put(com.garlelio.zxpa.module_goods.R.layout.game_item_transaction_records, 1);
    layoutIds.put(com.garlelio.zxpa.module_goods.R.layout.goods_activity_bug_diamond, 2);
    layoutIds.put(com.garlelio.zxpa.module_goods.R.layout.goods_activity_buy_diamond_success, 3);
    layoutIds.put(com.garlelio.zxpa.module_goods.R.layout.goods_activity_details, 4);
    layoutIds.put(com.garlelio.zxpa.module_goods.R.layout.goods_activity_head_hanger, 5);
    layoutIds.put(com.garlelio.zxpa.module_goods.R.layout.goods_activity_list, 6);
    layoutIds.put(com.garlelio.zxpa.module_goods.R.layout.goods_activity_mall, 7);
    layoutIds.put(com.garlelio.zxpa.module_goods.R.layout.goods_activity_order_details, 8);
    layoutIds.put(com.garlelio.zxpa.module_goods.R.layout.goods_activity_shopping_mall, 9);
    layoutIds.put(com.garlelio.zxpa.module_goods.R.layout.goods_activity_sku_detail, 10);
    layoutIds.put(com.garlelio.zxpa.module_goods.R.layout.goods_activity_transaction_records, 11);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call with the library's base-adapter mapper and two other
    // project mappers; the initial capacity of 3 equals the number added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garlelio.zxpa.common_ui.CommonUiBinderMapper());
    result.add(new com.garlelio.zxpa.lib_common.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered in BrIds, so 0 gives "_all" and any other id gives null, because
    // SparseArray.get returns null for an absent key.
    return BrIds.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.goods_activity_details gives 4, and a root tagged
    // "layout/goods_activity_details_0" then yields a GoodsActivityDetailsBinding. An unknown
    // resource id gives 0, skips the whole block and ends in null.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      final Object tag = view.getTag();
      // A layout this mapper knows, inflated without its binding tag, fails loudly here instead of
      // quietly returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's exact tag string. A root tagged for another
      // layout, even one this mapper knows, throws IllegalArgumentException with the expected
      // layout and the tag received.
      switch(id) {
        case  1: {
          if ("layout/game_item_transaction_records_0".equals(tag)) {
            return new GameItemTransactionRecordsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_item_transaction_records is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/goods_activity_bug_diamond_0".equals(tag)) {
            return new GoodsActivityBugDiamondBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_bug_diamond is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/goods_activity_buy_diamond_success_0".equals(tag)) {
            return new GoodsActivityBuyDiamondSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_buy_diamond_success is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/goods_activity_details_0".equals(tag)) {
            return new GoodsActivityDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_details is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/goods_activity_head_hanger_0".equals(tag)) {
            return new GoodsActivityHeadHangerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_head_hanger is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/goods_activity_list_0".equals(tag)) {
            // The class built for each layout is fixed by this switch, not by matching names.
            // Here, goods_activity_list is served by ToolbarRecyclerViewBindingImpl.
            return new ToolbarRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_list is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/goods_activity_mall_0".equals(tag)) {
            return new GoodsImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_mall is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/goods_activity_order_details_0".equals(tag)) {
            return new OrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_order_details is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/goods_activity_shopping_mall_0".equals(tag)) {
            return new CoverRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_shopping_mall is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/goods_activity_sku_detail_0".equals(tag)) {
            return new ExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_sku_detail is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/goods_activity_transaction_records_0".equals(tag)) {
            return new ExchangeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_activity_transaction_records is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds, since each of the eleven cases either
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag missing from LayoutTags, gives 0, the same "unknown" value layoutIds
    // uses. For example, "layout/goods_activity_mall_0" gives R.layout.goods_activity_mall.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null. For a known layout, only the first view's tag is checked,
    // and this overload returns null on every path.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a nested class, it is initialized
   * only when that method first touches it.
   */
  private static class BrIds {
    static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      brNames.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, covering the same eleven layouts as layoutIds. Each
   * key must equal the string that the matching case in getDataBinder compares, or the two lookups
   * disagree about which tags are valid.
   */
  private static class LayoutTags {
    static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(11);

    static {
      tagLayoutIds.put("layout/game_item_transaction_records_0", com.garlelio.zxpa.module_goods.R.layout.game_item_transaction_records);
      tagLayoutIds.put("layout/goods_activity_bug_diamond_0", com.garlelio.zxpa.module_goods.R.layout.goods_activity_bug_diamond);
      tagLayoutIds.put("layout/goods_activity_buy_diamond_success_0", com.garlelio.zxpa.module_goods.R.layout.goods_activity_buy_diamond_success);
      tagLayoutIds.put("layout/goods_activity_details_0", com.garlelio.zxpa.module_goods.R.layout.goods_activity_details);
      tagLayoutIds.put("layout/goods_activity_head_hanger_0", com.garlelio.zxpa.module_goods.R.layout.goods_activity_head_hanger);
      tagLayoutIds.put("layout/goods_activity_list_0", com.garlelio.zxpa.module_goods.R.layout.goods_activity_list);
      tagLayoutIds.put("layout/goods_activity_mall_0", com.garlelio.zxpa.module_goods.R.layout.goods_activity_mall);
      tagLayoutIds.put("layout/goods_activity_order_details_0", com.garlelio.zxpa.module_goods.R.layout.goods_activity_order_details);
      tagLayoutIds.put("layout/goods_activity_shopping_mall_0", com.garlelio.zxpa.module_goods.R.layout.goods_activity_shopping_mall);
      tagLayoutIds.put("layout/goods_activity_sku_detail_0", com.garlelio.zxpa.module_goods.R.layout.goods_activity_sku_detail);
      tagLayoutIds.put("layout/goods_activity_transaction_records_0", com.garlelio.zxpa.module_goods.R.layout.goods_activity_transaction_records);
    }
  }
}
