/*
 * Declares typed view references for the create-room screen as a base for the concrete binding.
 * CreateRoomBinding resolves the layout's views into an array, casts each element and passes them
 * into this constructor. The constructor hands the binding component, root and local field count
 * to ViewDataBinding, then keeps the views it exposes in public final fields. Callers then reach
 * the inputs, icons, radio buttons, room type list and labels through those fields.
 */
package com.garlelio.zxpa.module_game.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;

/**
 * Abstract so that only a concrete subclass, such as CreateRoomBinding, which holds the layout's
 * id-to-slot map, creates instances.
 */
public abstract  class AbstractCreateRoomBinding extends ViewDataBinding {
    // region fields

    @NonNull
    public final Button updateButton;
    @NonNull
    public final EditText noticeInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final EditText roomNameInput;
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final RadioButton applyRadio;
    @NonNull
    public final RadioButton noApplyRadio;
    @NonNull
    public final RecyclerView roomTypeList;
    @NonNull
    public final TextViewDrawable vipTipText;
    @NonNull
    public final TextView createText;
    @NonNull
    public final TextView passwordText;
    @NonNull
    public final TextView passwordTipText;
    @NonNull
    public final TextView roomPeopleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView typeTipText;

    // endregion

    protected AbstractCreateRoomBinding(Object bindingComponent, View root, int localFieldCount,
                                        Button updateButton, EditText noticeInput, EditText passwordInput,
                                        EditText roomNameInput, ImageView addIcon, ImageView backIcon,
                                        ImageView deleteIcon, View line, View line1, View line2,
                                        LinearLayout llTitle, RadioButton applyRadio,
                                        RadioButton noApplyRadio, MyRecyclerView recyclerView,
                                        RadioGroup rgApplyMike, RecyclerView roomTypeList,
                                        TextViewDrawable vipTipText, TextView text1, TextView text2,
                                        TextView text3, TextView text4, TextView text5,
                                        TextView createText, TextView passwordText,
                                        TextView passwordTipText, TextView roomPeopleText,
                                        TextView titleText, TextView typeText, TextView typeTipText,
                                        View view) {
        // The ViewDataBinding constructor has to run before any field is set; CreateRoomBinding
        // passes 0 for localFieldCount, so no observable field slots are set up.
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned once here and is final, so a binding's view references stay fixed
        // for its life; for example updateButton receives the Button found at slot 12
        // (R.id.btn_update).
        this.updateButton = updateButton;
        this.noticeInput = noticeInput;
        this.passwordInput = passwordInput;
        this.roomNameInput = roomNameInput;
        this.addIcon = addIcon;
        this.backIcon = backIcon;
        this.deleteIcon = deleteIcon;
        this.applyRadio = applyRadio;
        this.noApplyRadio = noApplyRadio;
        this.roomTypeList = roomTypeList;
        this.vipTipText = vipTipText;
        this.createText = createText;
        this.passwordText = passwordText;
        this.passwordTipText = passwordTipText;
        this.roomPeopleText = roomPeopleText;
        this.titleText = titleText;
        this.typeTipText = typeTipText;
    }
}
