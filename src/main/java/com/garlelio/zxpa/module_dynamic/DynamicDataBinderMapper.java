/*
 * Resolves this module's data-binding layouts to their binding classes, and tags back to layouts.
 * layoutIds turns an R.layout id into a local index from 1 to 11. getDataBinder uses that index to
 * check the root view's tag against "layout/<name>_0" before building the matching binding.
 * Layouts not in the table give null. collectDependencies lists three other mappers. getLayoutId
 * maps a tag back to its layout through InnerLayoutIdLookup, and convertBrIdToString maps variable
 * ids through BrIdLookup. Adding a layout means adding it in all three places: layoutIds, a switch
 * case and the tag table.
 */
package com.garlelio.zxpa.module_dynamic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_dynamic.databinding.CommentLayoutBindingImpl;
import com.garlelio.zxpa.module_dynamic.databinding.HotNewestFollowBinding;
import com.garlelio.zxpa.module_dynamic.databinding.HotNewestTopicBinding;
import com.garlelio.zxpa.module_dynamic.databinding.CoordinatorBannerBinding;
import com.garlelio.zxpa.module_dynamic.databinding.PostItemBinding;
import com.garlelio.zxpa.module_dynamic.databinding.PublishLayoutBindingImpl;
import com.garlelio.zxpa.module_dynamic.databinding.SearchLayoutBindingImpl;
import com.garlelio.zxpa.module_dynamic.databinding.SearchTopicBinding;
import com.garlelio.zxpa.module_dynamic.databinding.SignInPublishBinding;
import com.garlelio.zxpa.module_dynamic.databinding.TitleBarLayoutBindingImpl;
import com.garlelio.zxpa.module_dynamic.databinding.DynamicStatsItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicDataBinderMapper extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of this module's.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        layoutIds.put(R.layout.dynamic_activity_detail, 1);
        layoutIds.put(R.layout.dynamic_activity_publish, 2);
        layoutIds.put(R.layout.dynamic_activity_select_topic, 3);
        layoutIds.put(R.layout.dynamic_activity_topic_detail, 4);
        layoutIds.put(R.layout.dynamic_fragment_hot_newest_topic, 5);
        layoutIds.put(R.layout.dynamic_fragment_index, 6);
        layoutIds.put(R.layout.dynamic_fragment_newest, 7);
        layoutIds.put(R.layout.dynamic_fragment_search_topic, 8);
        layoutIds.put(R.layout.dynamic_fragment_topic_index, 9);
        layoutIds.put(R.layout.dynamic_layout_detail_header, 10);
        layoutIds.put(R.layout.dynamic_layout_topic_detail_header, 11);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Three dependencies: the library's base adapters mapper plus the common_ui and lib_common
        // mappers; the capacity matches that count.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.garlelio.zxpa.common_ui.CommonUiBinderMapper());
        result.add(new com.garlelio.zxpa.lib_common.AppDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.dynamic_activity_publish gives 2, while a layout from another
        // module gives 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag records which layout file the view was inflated from, so without it the
            // binding class cannot be checked.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag for its own layout and throws
            // IllegalArgumentException with the received tag otherwise. The binding class names do
            // not follow the layout names, so this switch is where each pairing is fixed.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/dynamic_activity_detail_0".equals(tag)) {
                        // dynamic_activity_detail is bound by CommentLayoutBindingImpl.
                        return new CommentLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_activity_detail is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dynamic_activity_publish_0".equals(tag)) {
                        return new PublishLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_activity_publish is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/dynamic_activity_select_topic_0".equals(tag)) {
                        return new SearchLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_activity_select_topic is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/dynamic_activity_topic_detail_0".equals(tag)) {
                        // dynamic_activity_topic_detail is bound by TitleBarLayoutBindingImpl.
                        return new TitleBarLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_activity_topic_detail is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/dynamic_fragment_hot_newest_topic_0".equals(tag)) {
                        return new HotNewestTopicBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_hot_newest_topic is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/dynamic_fragment_index_0".equals(tag)) {
                        // dynamic_fragment_index is bound by SignInPublishBinding, the binding
                        // type that DynamicIndexFragment uses with this layout.
                        return new SignInPublishBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_index is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/dynamic_fragment_newest_0".equals(tag)) {
                        return new CoordinatorBannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_newest is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/dynamic_fragment_search_topic_0".equals(tag)) {
                        return new SearchTopicBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_search_topic is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/dynamic_fragment_topic_index_0".equals(tag)) {
                        return new HotNewestFollowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_topic_index is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/dynamic_layout_detail_header_0".equals(tag)) {
                        // dynamic_layout_detail_header is bound by PostItemBinding.
                        return new PostItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_layout_detail_header is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/dynamic_layout_topic_detail_header_0".equals(tag)) {
                        return new DynamicStatsItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_layout_topic_detail_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts that are not in layoutIds; a known layout either returns a
        // binding or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is not in the table.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout, only the first view's tag is checked for presence; no binding is
        // built, so every path ends in null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id that is not in the table gives null, as SparseArray.get does for a missing key.
        String tmpVal = BrIdLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class BrIdLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Only id 0 is registered, named "_all"; the capacity of 2 leaves one spare slot.
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The reverse of layoutIds: each key is the exact tag string the switch compares against,
         * and each value is the layout's R id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put("layout/dynamic_activity_detail_0", R.layout.dynamic_activity_detail);
            sKeys.put("layout/dynamic_activity_publish_0", R.layout.dynamic_activity_publish);
            sKeys.put("layout/dynamic_activity_select_topic_0", R.layout.dynamic_activity_select_topic);
            sKeys.put("layout/dynamic_activity_topic_detail_0", R.layout.dynamic_activity_topic_detail);
            sKeys.put("layout/dynamic_fragment_hot_newest_topic_0", R.layout.dynamic_fragment_hot_newest_topic);
            sKeys.put("layout/dynamic_fragment_index_0", R.layout.dynamic_fragment_index);
            sKeys.put("layout/dynamic_fragment_newest_0", R.layout.dynamic_fragment_newest);
            sKeys.put("layout/dynamic_fragment_search_topic_0", R.layout.dynamic_fragment_search_topic);
            sKeys.put("layout/dynamic_fragment_topic_index_0", R.layout.dynamic_fragment_topic_index);
            sKeys.put("layout/dynamic_layout_detail_header_0", R.layout.dynamic_layout_detail_header);
            sKeys.put("layout/dynamic_layout_topic_detail_header_0", R.layout.dynamic_layout_topic_detail_header);
        }
    }
}
