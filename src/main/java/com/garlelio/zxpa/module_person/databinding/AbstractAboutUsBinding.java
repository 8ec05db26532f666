/*
 * Base type for the about-us binding, exposing as public final fields five of the views that
 * AboutUsBindingImpl passes in: the toolbar, the phone and version texts, and the two contact
 * views. The img, tvAppDesc, tvAppName and tvBigV arguments are received but stored in no field,
 * so callers cannot reach them through this type.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class AbstractAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView vBusinessNegotiation;
    @NonNull
    public final View vComplaintsReport;
    protected AbstractAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView img, MyToolbar toolbar, TextView tvAppDesc, TextView tvAppName, TextView tvBigV, TextView tvPhone, TextView tvVersion, TextView vBusinessNegotiation, View vComplaintsReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvPhone = tvPhone;
        this.tvVersion = tvVersion;
        this.vBusinessNegotiation = vBusinessNegotiation;
        this.vComplaintsReport = vComplaintsReport;
    }
}
