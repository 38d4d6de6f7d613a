/*
 * Binds the typing-indicator item, whose single required child is a Lottie animation view inside a
 * LinearLayout root. inflate creates the layout without attaching it, adds it to the parent only
 * on request, and then passes it to bind. bind finds the animation view by id and wraps it with
 * the root, or throws a NullPointerException naming the id when it is absent.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

public final class ItemTypingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationview;

  private ItemTypingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationview) {
    this.rootView = rootView;
    this.animationview = animationview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is the same for every binding here: layout params come from parent, but the parent
    // is never attached by the inflater.
    View root = inflater.inflate(R.layout.item_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A lookup that finds a view that is not a LottieAnimationView fails on the assignment
      // through the generic return type, not with the missing-id exception.
      id = R.id.animationview;
      LottieAnimationView animationview = ViewBindings.findChildViewById(rootView, id);
      if (animationview == null) {
        break missingId;
      }

      return new ItemTypingBinding((LinearLayout) rootView, animationview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
