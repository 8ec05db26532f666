/*
 * Turns a chat layout id plus its inflated root view into the matching binding class, checking the
 * root's tag against the layout. collectDependencies adds the library's base adapters mapper so
 * its ids are resolved too. getLayoutId does the reverse lookup from tag to layout id.
 */
package com.garlelio.zxpa.tencent_im;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.tencent_im.databinding.ActivityChatBaseBinding;
import com.garlelio.zxpa.tencent_im.databinding.FragmentChatBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat module's DataBinderMapper, which the module mappers list as a dependency: it binds
 * activity_chat and fragment_chat, and reads every other layout id and tag as "not ours" (null
 * and 0).
 */
public class ChatDataBinderMapper extends DataBinderMapper {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // There is only one dependency, so the list is sized 1.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 is the catch-all binding id. This module defines no other, so every other id has no
        // name.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any other layout id returns null so another mapper can try it.
        if (layoutId != R.layout.activity_chat && layoutId != R.layout.fragment_chat) {
            return null;
        }
        // A known layout whose root has no tag can't be matched to a binding, so this throws
        // instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The layout id and the tag must agree. For example, activity_chat with tag
        // "layout/fragment_chat_0" skips both branches and reaches the IllegalArgumentException.
        if (layoutId == R.layout.activity_chat && "layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBaseBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_chat && "layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for the chat layout is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Layouts with several roots are not bound by this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_chat_0".equals(tag)) {
            return R.layout.activity_chat;
        }
        if ("layout/fragment_chat_0".equals(tag)) {
            return R.layout.fragment_chat;
        }
        return 0;
    }
}
