/*
 * Gives typed access to the four required children of the outgoing-message item layout: an error
 * button, a left guideline, a container and a date text. inflate builds the layout and passes it
 * to bind. bind can also be called directly on a view that is already inflated. A binding is
 * created only after all four children are found, so every public field is non-null.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

public final class ItemOutgoingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonError;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final LinearLayout linearlayoutContainer;

  @NonNull
  public final TextView textviewDate;

  /**
   * Private, so every instance comes from bind after each child has already been found.
   */
  private ItemOutgoingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonError, @NonNull Guideline guidelineLeft,
      @NonNull LinearLayout linearlayoutContainer, @NonNull TextView textviewDate) {
    this.rootView = rootView;
    this.buttonError = buttonError;
    this.guidelineLeft = guidelineLeft;
    this.linearlayoutContainer = linearlayoutContainer;
    this.textviewDate = textviewDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and false stops
    // it from attaching. Attaching happens below, and only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_outgoing_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutgoingMessageBinding bind(@NonNull View rootView) {
    // Any missing child view is reported by its resource name.
    int id;
    // id is set again before each lookup, so after a break it still holds the id that failed. For
    // example, if button_error is found but guideline_left is not, the exception names
    // guideline_left and the last two lookups never run.
    missingId: {
      id = R.id.button_error;
      ImageButton buttonError = ViewBindings.findChildViewById(rootView, id);
      if (buttonError == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.linearlayout_container;
      LinearLayout linearlayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutContainer == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, because any other root type throws
      // ClassCastException at this cast.
      return new ItemOutgoingMessageBinding((ConstraintLayout) rootView, buttonError, guidelineLeft,
          linearlayoutContainer, textviewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
