/*
 * Binds fragment_chat's chat view, the matching-degree header with both avatars, and the drawer
 * with its handle and list, by id and with no variables. The public constructor maps the inflated
 * tree once into a ten-slot array. The private one casts each slot into a final field, so a view
 * of the wrong type under one of these ids fails here with a ClassCastException. Binding work is
 * only the dirty flag.
 */
package com.garlelio.zxpa.tencent_im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.common_ui.DrawerLayout;
import com.garlelio.zxpa.tencent_im.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for fragment_chat: the chat and the drawer with the matching details.
 */
public class FragmentChatBaseBinding extends ViewDataBinding {

    /**
     * Slot numbers are the indices the private constructor reads. Slot 0 is the root, so
     * mapBindings gets 10 slots for these nine ids.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layout_chat, 1);
        viewIdMap.put(R.id.ll_matching_degree, 2);
        viewIdMap.put(R.id.view_line, 3);
        viewIdMap.put(R.id.iv_self, 4);
        viewIdMap.put(R.id.iv_friend, 5);
        viewIdMap.put(R.id.tv_matching_degree, 6);
        viewIdMap.put(R.id.drawer_layout, 7);
        viewIdMap.put(R.id.v_handle, 8);
        viewIdMap.put(R.id.rv_matching_info, 9);
    }

    /**
     * The root view itself, taken from slot 0.
     */
    @NonNull
    public final View rootLayout;
    @NonNull
    public final ChatLayout chatLayout;
    @NonNull
    public final View matchingDegreeLayout;
    @NonNull
    public final View lineView;
    @NonNull
    public final CircleImageView selfImage;
    @NonNull
    public final CircleImageView friendImage;
    @NonNull
    public final TextView matchingDegreeText;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView handleView;
    @NonNull
    public final RecyclerView matchingInfoList;

    /**
     * -1 keeps hasPendingBindings true until the first rebind runs.
     */
    private long dirtyFlags = -1L;

    public FragmentChatBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private FragmentChatBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The assignment order does not matter, but each index must match its entry in viewIdMap.
        rootLayout = (View) bindings[0];
        chatLayout = (ChatLayout) bindings[1];
        matchingDegreeLayout = (View) bindings[2];
        lineView = (View) bindings[3];
        selfImage = (CircleImageView) bindings[4];
        friendImage = (CircleImageView) bindings[5];
        matchingDegreeText = (TextView) bindings[6];
        drawerLayout = (DrawerLayout) bindings[7];
        handleView = (ImageView) bindings[8];
        matchingInfoList = (RecyclerView) bindings[9];
        // Removes the layout tag the mapper checked; setRootTag then attaches this binding to the
        // root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, and executeBindings clears it again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
