/*
 * Reuses VipPayBinding unchanged for a second layout with the same view ids, so both layouts share
 * one set of fields and one slot mapping.
 */
package com.garlelio.zxpa.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of person_activity_open_renew_vip, whose views are those of person_activity_open_vip.
 */
public class VipPurchaseBinding extends VipPayBinding {

    public VipPurchaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
