/*
 * Base type for the user grade binding. UserGradeBindingImpl passes all 31 id'd views into one
 * positional constructor, and fourteen of them are kept as public final fields: the avatar, the
 * growth progress bar, three RecyclerViews, the toolbar and eight TextViews. Because many
 * parameters share a type, the parameter order must match the cast order in UserGradeBindingImpl
 * exactly; a swapped pair of TextViews would still compile.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.zxpa.common_ui.MyToolbar;

public abstract class AbstractUserGradeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ProgressBar growthProgress;
    /**
     * privilegeList, gradeRuleList and growthValueList receive the rv_grade_privilege,
     * rv_grade_rule and rv_growth_value views, which are slots 31, 24 and 15 in
     * UserGradeBindingImpl.
     */
    @NonNull
    public final RecyclerView privilegeList;
    @NonNull
    public final RecyclerView gradeRuleList;
    @NonNull
    public final RecyclerView growthValueList;
    @NonNull
    public final MyToolbar toolbar;
    /**
     * currLevel and nextLevel come from tv_curr_lv and tv_next_lv (slots 8 and 9), while the
     * separate level field below comes from tv_level (slot 7).
     */
    @NonNull
    public final TextView currLevel;
    @NonNull
    public final TextView currLevelExperience;
    @NonNull
    public final TextView currNextExperience;
    @NonNull
    public final TextView expire;
    @NonNull
    public final TextView level;
    @NonNull
    public final TextView nextLevel;
    @NonNull
    public final TextView nextLevelExperience;
    @NonNull
    public final TextView userName;
    protected AbstractUserGradeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View bgGradeRule, ImageView avatar, ImageView ivCard, ImageView ivLv, ProgressBar growthProgress, RecyclerView privilegeList, RecyclerView gradeRuleList, RecyclerView growthValueList, MyToolbar toolbar, TextView currLevel, TextView currLevelExperience, TextView currNextExperience, TextView expire, TextView grade, TextView gradePrivilege, TextView gradePrivilegeTip, TextView gradeRule, TextView growthValue, TextView growthValueGet, TextView joinGameRoom, TextView level, TextView nextLevel, TextView nextLevelExperience, TextView title, TextView userName, View vBgGradePrivilege, View vLineGradePrivilegeH, View vLineGradePrivilegeV, View vLineGradeRule, View vLineGradeRule1, View vLineGradeRule2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.growthProgress = growthProgress;
        this.privilegeList = privilegeList;
        this.gradeRuleList = gradeRuleList;
        this.growthValueList = growthValueList;
        this.toolbar = toolbar;
        this.currLevel = currLevel;
        this.currLevelExperience = currLevelExperience;
        this.currNextExperience = currNextExperience;
        this.expire = expire;
        this.level = level;
        this.nextLevel = nextLevel;
        this.nextLevelExperience = nextLevelExperience;
        this.userName = userName;
    }
}
