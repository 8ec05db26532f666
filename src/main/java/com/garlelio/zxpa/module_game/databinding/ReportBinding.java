/*
 * Concrete binding for the report form layout. The constructor maps thirteen ids plus the root
 * into a fourteen-slot array, casts each slot to the type the parent expects and passes them on,
 * so AbstractReportBinding can publish the form's views. The root is a ConstraintLayout that is
 * tagged with this binding. The layout binds no variables, so the rebinding cycle only sets and
 * clears one flag.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.common_ui.MyToolbar;
import com.garlelio.zxpa.module_game.R;

public class ReportBinding extends AbstractReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow this table from toolbar at 1 to tv_submit at 13, and mapBindings
        // puts each found view in the slot given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_picture_evidence, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.v_line_1, 5);
        sViewsWithIds.put(R.id.tv_detail_desc, 6);
        sViewsWithIds.put(R.id.et_detail_desc, 7);
        sViewsWithIds.put(R.id.v_line_2, 8);
        sViewsWithIds.put(R.id.tv_select_report_name, 9);
        sViewsWithIds.put(R.id.tv_name_optional, 10);
        sViewsWithIds.put(R.id.rv_name, 11);
        sViewsWithIds.put(R.id.v_line_3, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }

    private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must line up with the parent's alphabetical parameters. For example, the
        // first, etDetailDesc, reads slot 7 (R.id.et_detail_desc), and the last three Views read
        // slots 5, 8 and 12 for v_line_1, v_line_2 and v_line_3.
        super(bindingComponent, root, 0
                , (EditText) bindings[7]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[11]
                , (MyToolbar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (View) bindings[5]
                , (View) bindings[8]
                , (View) bindings[12]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * There is nothing to push into views, so the pass only resets mDirtyFlags to 0, which makes
     * hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every change, since 0 was passed as localFieldCount and no observable
     * field is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
