/*
 * Concrete binding for the bottom-navigation layout. The public constructor has mapBindings walk
 * the inflated view tree into a three-slot array, placing views by id through sViewsWithIds. The
 * private constructor then casts those slots into the parent's fields. The layout declares no
 * variables or observables, so the dirty-flag cycle only sets and clears a single bit.
 */
package com.garlelio.zxpa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintBottomNavBindingImpl extends ConstraintBottomNavBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root itself, and the ids place the frame in slot 1 and the navigation bar in
    // slot 2, matching the array size of 3 passed to mapBindings.
    sViewsWithIds.put(com.garlelio.zxpa.module_main.R.id.frameRoot, 1);
    sViewsWithIds.put(com.garlelio.zxpa.module_main.R.id.bottomNavigation, 2);
  }

  public ConstraintBottomNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ConstraintBottomNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx) bindings[2]
        );
    // The root's layout tag is cleared so that setRootTag can attach this binding to the root
    // instead.
    this.constraintRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing else can become dirty; executeBindings clears it, and
        // hasPendingBindings reports true until then.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Every id is reported as accepted, although no value is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
