/*
 * View binding for the dialog_message_action layout. inflate builds the view, then bind collects
 * the LinearLayout root and its delete and repeat text views into final fields. The constructor is
 * private, so callers get a binding only from bind, which throws if a required view is missing.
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

public final class DialogMessageActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayoutMessageActionContainer;

  @NonNull
  public final TextView textviewDelete;

  @NonNull
  public final TextView textviewRepeat;

  private DialogMessageActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutMessageActionContainer, @NonNull TextView textviewDelete,
      @NonNull TextView textviewRepeat) {
    this.rootView = rootView;
    this.linearlayoutMessageActionContainer = linearlayoutMessageActionContainer;
    this.textviewDelete = textviewDelete;
    this.textviewRepeat = textviewRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. With attachToParent true, a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_message_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This container is the root view itself, so it is taken by casting rather than searched
      // for, because findChildViewById looks only below the root. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout linearlayoutMessageActionContainer = (LinearLayout) rootView;
      id = R.id.textview_delete;
      TextView textviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (textviewDelete == null) {
        break missingId;
      }

      id = R.id.textview_repeat;
      TextView textviewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textviewRepeat == null) {
        break missingId;
      }

      return new DialogMessageActionBinding((LinearLayout) rootView,
          linearlayoutMessageActionContainer, textviewDelete, textviewRepeat);
    }
    // Reached only through a break, with id still holding the failed lookup, e.g.
    // R.id.textview_repeat when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
