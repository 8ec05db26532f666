/*
 * Base binding for a report form layout. A subclass resolves a toolbar, two RecyclerViews, an
 * EditText, six TextViews and three plain Views and passes them up, and the constructor stores ten
 * of them as public final fields. Callers reach the views only through these fields, so the set
 * stored here is what the form exposes.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class AbstractReportBinding extends ViewDataBinding {

    /**
     * Parameters run in alphabetical order of name, and six share TextView while three share View.
     * The subclass must match each slot by position, since a swap compiles cleanly but wires the
     * wrong widget to the field.
     */
    protected AbstractReportBinding(Object obj, View view, int localFieldCount
            , EditText etDetailDesc
            , RecyclerView recyclerView
            , RecyclerView rvName
            , MyToolbar toolbar
            , TextView tvDetailDesc
            , TextView tvNameOptional
            , TextView tvPictureEvidence
            , TextView tvSelectReportName
            , TextView tvSubmit
            , TextView tvType
            , View vLine1
            , View vLine2
            , View vLine3
    ) {
        super(obj, view, localFieldCount);
        this.etDetailDesc = etDetailDesc;
        this.recyclerView = recyclerView;
        this.rvName = rvName;
        this.toolbar = toolbar;
        this.tvNameOptional = tvNameOptional;
        this.tvPictureEvidence = tvPictureEvidence;
        this.tvSelectReportName = tvSelectReportName;
        this.tvSubmit = tvSubmit;
        this.tvType = tvType;
        this.vLine3 = vLine3;
    }

    // views
    @NonNull
    public final EditText etDetailDesc;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView rvName;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvNameOptional;
    @NonNull
    public final TextView tvPictureEvidence;
    @NonNull
    public final TextView tvSelectReportName;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final View vLine3;
}
