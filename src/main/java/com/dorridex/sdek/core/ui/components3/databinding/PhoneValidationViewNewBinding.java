/*
 * Exposes the twelve views of the phone validation layout as public final fields. The constructor
 * receives the views already looked up and only stores them, passing the component, root view and
 * local field count on to ViewDataBinding. PhoneValidationViewNewBindingImpl pulls the views out
 * of the inflated hierarchy and calls this constructor. The class holds no data variables, only
 * view references.
 */
package com.dorridex.sdek.core.ui.components3.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneValidationViewNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ConstraintLayout containerFlag;

  @NonNull
  public final ConstraintLayout containerMessage;

  @NonNull
  public final LinearLayout containerPhone;

  @NonNull
  public final ConstraintLayout containterMain;

  @NonNull
  public final ImageView dropDownImageView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView phoneLabel;

  /**
   * Typed as plain View, so this field accepts any view class placed at that id.
   */
  @NonNull
  public final View verticalDevider;

  /**
   * The view parameters follow the alphabetical order of their ids, not the slot numbers the
   * subclass uses, so a caller has to match each argument by position and type.
   */
  protected PhoneValidationViewNewBinding(Object component, View view, int localFieldCount,
      ImageButton clearButton, ConstraintLayout containerFlag, ConstraintLayout containerMessage,
      LinearLayout containerPhone, ConstraintLayout containterMain, ImageView dropDownImageView,
      ImageView errorIcon, TextView errorMessage, ImageView flagImageView, EditText phoneEditText,
      TextView phoneLabel, View verticalDevider) {
    // The subclass passes 0 here, which fits its onFieldChange that never reports a change.
    super(component, view, localFieldCount);
    this.clearButton = clearButton;
    this.containerFlag = containerFlag;
    this.containerMessage = containerMessage;
    this.containerPhone = containerPhone;
    this.containterMain = containterMain;
    this.dropDownImageView = dropDownImageView;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.flagImageView = flagImageView;
    this.phoneEditText = phoneEditText;
    this.phoneLabel = phoneLabel;
    this.verticalDevider = verticalDevider;
  }
}
