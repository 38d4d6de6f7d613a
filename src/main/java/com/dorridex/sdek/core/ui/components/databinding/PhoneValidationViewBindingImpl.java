/*
 * Binds the phone-validation layout's root and its five views with ids for view lookup only; no
 * variable or observed field drives any view. The public constructor maps the views once, hands
 * them to the base class, then schedules one pass that only marks the binding clean.
 */
package com.dorridex.sdek.core.ui.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorridex.sdek.core.ui.components.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PhoneValidationViewBindingImpl extends PhoneValidationViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Nonzero means a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it to
   * 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the array built by mapBindings; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.country_text_input_layout, 1);
    sViewsWithIds.put(R.id.country_text_input_edit_text, 2);
    sViewsWithIds.put(R.id.flag_image_view, 3);
    sViewsWithIds.put(R.id.phone_text_input_layout, 4);
    sViewsWithIds.put(R.id.phoneEditText, 5);
  }

  public PhoneValidationViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots hold the root in slot 0 and the five mapped views, because the constructor below
    // reads up to slot 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PhoneValidationViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observed local fields, as none are observed; each cast matches its
    // slot in sViewsWithIds.
    super(bindingComponent, root, 0, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1], (ImageView) bindings[3], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flags are read and written only under this lock, so a set here and a clear in
    // executeBindings cannot interleave.
    synchronized(this) {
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions to evaluate, the pass only clears the flags, so hasPendingBindings then
    // returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
