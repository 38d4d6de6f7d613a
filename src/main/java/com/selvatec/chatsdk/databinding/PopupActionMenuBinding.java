/*
 * Binds the popup action menu layout, a FrameLayout root holding one RecyclerView for the menu
 * entries. This is the only binding shown with a one-argument inflate for callers that have no
 * parent, such as popups. Both inflate paths end in bind, which checks for the RecyclerView and
 * throws a NullPointerException naming its id if it is absent.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

public final class PopupActionMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewActionMenu;

  private PopupActionMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerviewActionMenu) {
    this.rootView = rootView;
    this.recyclerviewActionMenu = recyclerviewActionMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the inflated view gets no layout params from
   * a parent and stays detached.
   */
  @NonNull
  public static PopupActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since it is only dereferenced for the
    // addView call below.
    View root = inflater.inflate(R.layout.popup_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActionMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview_action_menu;
      RecyclerView recyclerviewActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewActionMenu == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new PopupActionMenuBinding((FrameLayout) rootView, recyclerviewActionMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
