/*
 * Binding for the phone-entry layout. It holds the layout's country field, flag image and phone
 * field, set once in the constructor. Each inflate overload leads to the four-argument one, which
 * inflates the layout, finds its root view and builds the concrete binding from it.
 */
package com.dorridex.sdek.core.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorridex.sdek.core.ui.components.R;

/**
 * Holds final references to the five views of phone_validation_view (country field, flag, phone
 * field) for the XML phone-entry helpers.
 */
public abstract class PhoneValidationViewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText countryTextInputEditText;

  @NonNull
  public final TextInputLayout countryTextInputLayout;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  /**
   * The subclass passes in views already found in the layout; they are stored as final fields and
   * never reassigned.
   */
  protected PhoneValidationViewBinding(Object component, View view, int localFieldCount,
      TextInputEditText countryTextInputEditText, TextInputLayout countryTextInputLayout,
      ImageView flagImageView, TextInputEditText phoneEditText,
      TextInputLayout phoneTextInputLayout) {
    // localFieldCount goes to ViewDataBinding, which tracks that many observable fields.
    super(component, view, localFieldCount);
    this.countryTextInputEditText = countryTextInputEditText;
    this.countryTextInputLayout = countryTextInputLayout;
    this.flagImageView = flagImageView;
    this.phoneEditText = phoneEditText;
    this.phoneTextInputLayout = phoneTextInputLayout;
  }

  /**
   * Uses the app-wide default binding component, which may be null.
   */
  @NonNull
  public static PhoneValidationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and builds the Impl directly, so no mapper registration is needed. With
   * attachToRoot the layout's root is the last child added to root.
   */
  @NonNull
  @Deprecated
  public static PhoneValidationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a view is attached, LayoutInflater.inflate returns root instead of the inflated view,
    // so the next step reads the new view back from root.
    View view = inflater.inflate(R.layout.phone_validation_view, root, attachToRoot);
    // With a null root nothing is attached, even if attachToRoot is true, so the inflated view is
    // kept.
    if (attachToRoot && root != null) {
      view = root.getChildAt(root.getChildCount() - 1);
    }
    // A null component stays null through the cast.
    return new PhoneValidationViewBindingImpl((androidx.databinding.DataBindingComponent) component, view);
  }

  @NonNull
  public static PhoneValidationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and with no parent, the layout params of the layout's root are not
    // resolved.
    return inflate(inflater, null, false);
  }
}
