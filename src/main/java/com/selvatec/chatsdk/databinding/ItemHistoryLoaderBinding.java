/*
 * Wraps the item_history_loader layout, a LinearLayout root containing one ProgressBar exposed as
 * progressbarHistory. inflate builds the tree, attaches it to parent only when asked, and
 * delegates to bind, which resolves the progress bar once and throws when the layout lacks it.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

public final class ItemHistoryLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbarHistory;

  private ItemHistoryLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbarHistory) {
    this.rootView = rootView;
    this.progressbarHistory = progressbarHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the parent provide the root's layout params
    // without adding it; the explicit addView below then handles attachment.
    View root = inflater.inflate(R.layout.item_history_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLoaderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    missingId: {
      id = R.id.progressbar_history;
      ProgressBar progressbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressbarHistory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any binding is returned.
      return new ItemHistoryLoaderBinding((LinearLayout) rootView, progressbarHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
