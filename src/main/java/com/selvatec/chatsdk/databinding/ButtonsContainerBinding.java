/*
 * View binding for the buttons_container layout, whose root is a FlexboxLayout with no child views
 * bound. inflate creates the view, and bind wraps it.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvatec.chatsdk.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ButtonsContainerBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  private ButtonsContainerBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buttons_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsContainerBinding bind(@NonNull View rootView) {
    // There is no labeled-block search here. A null root throws at once, and a root that is not a
    // FlexboxLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ButtonsContainerBinding((FlexboxLayout) rootView);
  }
}
