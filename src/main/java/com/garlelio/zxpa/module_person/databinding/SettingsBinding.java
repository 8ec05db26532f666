package com.garlelio.zxpa.module_person.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.common_ui.SwitchButton;
import com.garlelio.zxpa.module_person.R;

/**
 * Binding of person_activity_setting. It has no variables.
 */
public class SettingsBinding extends SettingsBindingBase {

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.iv_notice, 2);
        viewIdMap.put(R.id.tv_small_window_desc, 3);
        viewIdMap.put(R.id.switch_open_window, 4);
        viewIdMap.put(R.id.cl_edit, 5);
        viewIdMap.put(R.id.cl_about_us, 6);
        viewIdMap.put(R.id.cl_feedback, 7);
        viewIdMap.put(R.id.cl_update, 8);
        viewIdMap.put(R.id.cl_clear, 9);
        viewIdMap.put(R.id.tv_cache, 10);
        viewIdMap.put(R.id.cl_give_like, 11);
        viewIdMap.put(R.id.cl_user_agreement, 12);
        viewIdMap.put(R.id.cl_privacy_policy, 13);
        viewIdMap.put(R.id.cl_band_user_id, 14);
        viewIdMap.put(R.id.cl_logout, 15);
        viewIdMap.put(R.id.tv_cancellation, 16);
    }

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIdMap));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MyToolbar) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (SwitchButton) bindings[4], (View) bindings[5],
                (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9],
                (TextView) bindings[10], (View) bindings[11], (View) bindings[12],
                (View) bindings[13], (View) bindings[14], (View) bindings[15],
                (TextView) bindings[16]);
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
