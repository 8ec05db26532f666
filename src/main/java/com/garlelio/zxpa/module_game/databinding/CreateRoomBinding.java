/*
 * Binds the create-room layout to AbstractCreateRoomBinding's view fields. The static map gives
 * each view id a slot in an array that ViewDataBinding.mapBindings fills from the root's view
 * tree. The private constructor casts those slots in the superclass's parameter order. The class
 * has no variables and observes no fields, so a binding pass only clears the dirty flag, which is
 * guarded by the binding's monitor.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.module_game.R;

public class CreateRoomBinding extends AbstractCreateRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so ids take slots 1 to 30; together with the root that
        // makes the 31 slots requested in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_create, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.rv_room_type, 6);
        sViewsWithIds.put(R.id.tv_type_tip, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.et_room_name, 9);
        sViewsWithIds.put(R.id.ll_title, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.btn_update, 12);
        sViewsWithIds.put(R.id.tv2, 13);
        sViewsWithIds.put(R.id.iv_add, 14);
        sViewsWithIds.put(R.id.tv_room_people, 15);
        sViewsWithIds.put(R.id.iv_del, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.tv_password, 18);
        sViewsWithIds.put(R.id.td_vip_tip, 19);
        sViewsWithIds.put(R.id.et_password, 20);
        sViewsWithIds.put(R.id.tv_password_tip, 21);
        sViewsWithIds.put(R.id.line_1, 22);
        sViewsWithIds.put(R.id.tv3, 23);
        sViewsWithIds.put(R.id.rg_apply_mike, 24);
        sViewsWithIds.put(R.id.rb_apply, 25);
        sViewsWithIds.put(R.id.rb_no_apply, 26);
        sViewsWithIds.put(R.id.line_2, 27);
        sViewsWithIds.put(R.id.tv4, 28);
        sViewsWithIds.put(R.id.tv5, 29);
        sViewsWithIds.put(R.id.et_notice, 30);
    }
    // views
    @NonNull
    private final ConstraintLayout mrootView;
    private long mDirtyFlags;

    public CreateRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views and stores each one whose id is in sViewsWithIds at
        // its slot, giving an array of length 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private CreateRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameters exactly: bindings[12] is the Button for
        // R.id.btn_update, bindings[17], [22] and [27] fill line, line1 and line2, and bindings[4]
        // goes last as view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (com.example.fansonlib.widget.recyclerview.MyRecyclerView) bindings[11]
            , (android.widget.RadioGroup) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        // All bits set marks everything dirty until invalidateAll() below narrows the flags to
        // 0x1.
        this.mDirtyFlags = -1L;
        this.mrootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) records this binding on the root view,
        // where DataBindingUtil.getBinding(root) can find it.
        this.mrootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }
    }
