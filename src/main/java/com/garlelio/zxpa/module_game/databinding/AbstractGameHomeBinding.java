/*
 * Holds typed references to the views of the game home screen for GameHomeBinding to fill. That
 * subclass maps the layout's views into an array, casts each one and calls this constructor. The
 * constructor passes the binding component, root and local field count up to ViewDataBinding
 * before storing the views it exposes in public final fields. The icons, labels, SlidingTabLayout
 * and ViewPager are then read directly through those fields.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Only subclasses construct it; GameHomeBinding supplies the views in the order of the
 * constructor's parameters.
 */
public abstract  class AbstractGameHomeBinding extends ViewDataBinding {
    // region fields

    @NonNull
    public final ImageView createRoomIcon;
    @NonNull
    public final ImageView diamondIcon;
    @NonNull
    public final ImageView diamondHotIcon;
    @NonNull
    public final ImageView friendOnlineIcon;
    @NonNull
    public final ImageView mallIcon;
    @NonNull
    public final ImageView offlineIcon;
    @NonNull
    public final ImageView quickJoinIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView diamondText;
    @NonNull
    public final TextView friendOnlineText;
    @NonNull
    public final TextView mallText;
    @NonNull
    public final TextView vipText;
    @NonNull
    public final ViewPager viewPager;

    // endregion

    protected AbstractGameHomeBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageView createRoomIcon, ImageView diamondIcon,
                                      ImageView diamondHotIcon, ImageView friendOnlineIcon,
                                      ImageView mallIcon, ImageView offlineIcon,
                                      ImageView quickJoinIcon, ImageView searchIcon,
                                      ImageView vipIcon, SlidingTabLayout tabLayout,
                                      TextView diamondText, TextView friendOnlineText,
                                      TextView mallText, TextView title, TextView vipText, View view,
                                      ViewPager viewPager) {
        // Runs first as Java requires; GameHomeBinding passes 0 for localFieldCount, so no
        // observable field slots exist.
        super(bindingComponent, root, localFieldCount);
        // createRoomIcon receives bindings[16], the view with R.id.iv_create_room; the other
        // fields follow the same per-slot mapping in the subclass.
        this.createRoomIcon = createRoomIcon;
        this.diamondIcon = diamondIcon;
        this.diamondHotIcon = diamondHotIcon;
        this.friendOnlineIcon = friendOnlineIcon;
        this.mallIcon = mallIcon;
        this.offlineIcon = offlineIcon;
        this.quickJoinIcon = quickJoinIcon;
        this.searchIcon = searchIcon;
        this.vipIcon = vipIcon;
        this.tabLayout = tabLayout;
        this.diamondText = diamondText;
        this.friendOnlineText = friendOnlineText;
        this.mallText = mallText;
        this.vipText = vipText;
        this.viewPager = viewPager;
    }
}
