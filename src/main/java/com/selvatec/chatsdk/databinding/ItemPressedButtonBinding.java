/*
 * Binds the pressed-button item layout, whose only required child is the button's text view.
 * inflate creates the view hierarchy and delegates to bind. bind either returns a binding holding
 * the LinearLayout root and that text view, or throws a NullPointerException naming the missing
 * id.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

public final class ItemPressedButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewButton;

  private ItemPressedButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewButton) {
    this.rootView = rootView;
    this.textviewButton = textviewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The view is added to parent below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pressed_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressedButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only come from textview_button, and that is the id used in
    // the exception message below.
    missingId: {
      id = R.id.textview_button;
      TextView textviewButton = ViewBindings.findChildViewById(rootView, id);
      if (textviewButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind has a root that is not a LinearLayout.
      return new ItemPressedButtonBinding((LinearLayout) rootView, textviewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
