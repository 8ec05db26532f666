/*
 * Base for the VIP center layout. Subclasses pass nine views in a fixed order. The constructor
 * forwards the binding component, root and observable-field count to ViewDataBinding, and keeps
 * seven of the views as public non-null fields.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VipCenterBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button btnOpenVip;
    @NonNull
    public final android.widget.ImageView ivBg;
    /**
     * ivPhoto uses the CircleImageView library class, so VipCenterBinding must cast slot 3 to that
     * type.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivPhoto;
    @NonNull
    public final android.widget.ImageView ivVip;
    @NonNull
    public final com.garlelio.zxpa.common_ui.MyToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * The recyclerView argument is a fansonlib MyRecyclerView, not an androidx RecyclerView, and
     * VipCenterBinding fills it from slot 9.
     */
    protected VipCenterBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnOpenVip
        , android.widget.ImageView ivBg
        , de.hdodenhof.circleimageview.CircleImageView ivPhoto
        , android.widget.ImageView ivVip
        , com.example.fansonlib.widget.recyclerview.MyRecyclerView recyclerView
        , com.garlelio.zxpa.common_ui.MyToolbar toolbar
        , android.widget.TextView tvDesc
        , android.widget.TextView tvName
        , android.widget.TextView tvVipPrivilege
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnOpenVip = btnOpenVip;
        this.ivBg = ivBg;
        this.ivPhoto = ivPhoto;
        this.ivVip = ivVip;
        this.toolbar = toolbar;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }
}
