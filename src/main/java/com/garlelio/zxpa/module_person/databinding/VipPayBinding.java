/*
 * Binds seven views of the VIP purchase layout by id and nothing else. There are no variables, so
 * executeBindings only clears the dirty flag. The public constructor maps the tree in one pass,
 * and the private one hands the cast views to VipPurchaseBindingBase in its parameter order.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.module_person.R;

/**
 * Binding of person_activity_open_vip (and, through VipPurchaseBinding, of
 * person_activity_open_renew_vip, which has the same views). It has no variables.
 */
public class VipPayBinding extends VipPurchaseBindingBase {

    /**
     * Slots 1 to 7 follow the order of the base constructor's view parameters. Slot 0 is the root,
     * hence 8 slots in mapBindings; changing an index here means changing the matching cast below.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 marks a new binding as pending until executeBindings sets 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.tv_vip_term, 2);
        viewIdMap.put(R.id.td_ali_pay, 3);
        viewIdMap.put(R.id.iv_choose_ali, 4);
        viewIdMap.put(R.id.td_wechat_pay, 5);
        viewIdMap.put(R.id.iv_choose_wechat, 6);
        viewIdMap.put(R.id.tv_vip_type, 7);
    }

    public VipPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private VipPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MyToolbar) bindings[1], (TextView) bindings[2],
                (TextViewDrawable) bindings[3], (ImageView) bindings[4],
                (TextViewDrawable) bindings[5], (ImageView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // The flag is raised before requestRebind, so hasPendingBindings reports true until the
        // rebind has run.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored whatever the id.
        return true;
    }
}
