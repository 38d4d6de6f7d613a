/*
 * Wraps the item_incoming_typing layout: a ConstraintLayout root with a single LinearLayout
 * container exposed as linearlayoutContainer. inflate builds the tree, adds it to parent only on
 * request, and always passes it to bind, which finds the container once and throws if it is
 * absent.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

public final class ItemIncomingTypingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearlayoutContainer;

  private ItemIncomingTypingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearlayoutContainer) {
    this.rootView = rootView;
    this.linearlayoutContainer = linearlayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but false yields layout params from that parent while leaving the
    // root detached until the addView step.
    View root = inflater.inflate(R.layout.item_incoming_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingTypingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.linearlayout_container;
      LinearLayout linearlayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown instead
      // of a binding being returned.
      return new ItemIncomingTypingBinding((ConstraintLayout) rootView, linearlayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
