/*
 * Builds the phone validation binding from an inflated root. mapBindings walks the hierarchy once
 * and fills a 13-slot array: slot 0 holds the root FrameLayout and slots 1 to 12 hold the views
 * numbered in sViewsWithIds. The private constructor casts those slots and hands them to the
 * superclass. A dirty-flag long records whether a rebind is pending; invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.dorridex.sdek.core.ui.components3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorridex.sdek.core.ui.components3.R;

public class PhoneValidationViewNewBindingImpl extends PhoneValidationViewNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
  
    sViewsWithIds = new SparseIntArray();
    // These slot numbers are indices into the bindings array that the constructor reads. Changing
    // one here means changing its cast in the constructor as well.
    sViewsWithIds.put(R.id.containter_main, 1);
    sViewsWithIds.put(R.id.container_flag, 2);
    sViewsWithIds.put(R.id.flag_image_view, 3);
    sViewsWithIds.put(R.id.drop_down_image_view, 4);
    sViewsWithIds.put(R.id.vertical_devider, 5);
    sViewsWithIds.put(R.id.container_phone, 6);
    sViewsWithIds.put(R.id.phone_label, 7);
    sViewsWithIds.put(R.id.phoneEditText, 8);
    sViewsWithIds.put(R.id.clear_button, 9);
    sViewsWithIds.put(R.id.container_message, 10);
    sViewsWithIds.put(R.id.error_icon, 11);
    sViewsWithIds.put(R.id.error_message, 12);
  }

  public PhoneValidationViewNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 covers slot 0 for the root plus the twelve slots numbered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private PhoneValidationViewNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, bindings[9] is cast to ImageButton and becomes clearButton, because
    // clear_button was given slot 9 in the static block.
    super(bindingComponent, root, 0, (ImageButton) bindings[9], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[10], (LinearLayout) bindings[6], (ConstraintLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[11], (TextView) bindings[12], (ImageView) bindings[3], (EditText) bindings[8], (TextView) bindings[7], (View) bindings[5]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the tag that getDataBinder matched on, then setRootTag attaches this binding to the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The binding starts dirty, so the first executeBindings runs and clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the only flag bit used, and any nonzero value counts as pending.
        mDirtyFlags = 1L;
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
      // Returns true for any variable id and stores nothing.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the only work done here, so hasPendingBindings reports false after
        // each run.
        mDirtyFlags = 0;
    }
  }
}
