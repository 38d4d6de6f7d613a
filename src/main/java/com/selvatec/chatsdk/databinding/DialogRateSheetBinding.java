/*
 * View binding for the dialog_rate_sheet layout. inflate creates the view tree, and bind gathers
 * the close button, header containers, rating bar and rate label into final fields. The root
 * LinearLayout is stored twice, as rootView and as linearlayoutRate. Lookups run in a fixed order
 * and stop at the first absent view, whose id names the thrown exception.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogRateSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final LinearLayout linearlayoutHeaderContent;

  @NonNull
  public final LinearLayout linearlayoutRate;

  /**
   * This field is typed FrameLayout. findChildViewById casts whatever view carries that id to this
   * type, so if the layout uses another class for that view, bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout linearlayoutRateHeader;

  @NonNull
  public final ScaleRatingBar ratingbarRate;

  @NonNull
  public final TextView textviewRate;

  private DialogRateSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose,
      @NonNull LinearLayout linearlayoutHeaderContent, @NonNull LinearLayout linearlayoutRate,
      @NonNull FrameLayout linearlayoutRateHeader, @NonNull ScaleRatingBar ratingbarRate,
      @NonNull TextView textviewRate) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.linearlayoutHeaderContent = linearlayoutHeaderContent;
    this.linearlayoutRate = linearlayoutRate;
    this.linearlayoutRateHeader = linearlayoutRateHeader;
    this.ratingbarRate = ratingbarRate;
    this.textviewRate = textviewRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. A null parent with attachToParent true
    // therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.linearlayout_header_content;
      LinearLayout linearlayoutHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutHeaderContent == null) {
        break missingId;
      }

      // The rate container is the root itself. findChildViewById searches only descendants, so the
      // container is cast from rootView and needs no null check, and id keeps its previous value
      // here.
      LinearLayout linearlayoutRate = (LinearLayout) rootView;
      id = R.id.linearlayout_rate_header;
      FrameLayout linearlayoutRateHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutRateHeader == null) {
        break missingId;
      }

      id = R.id.ratingbar_rate;
      ScaleRatingBar ratingbarRate = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarRate == null) {
        break missingId;
      }

      id = R.id.textview_rate;
      TextView textviewRate = ViewBindings.findChildViewById(rootView, id);
      if (textviewRate == null) {
        break missingId;
      }

      return new DialogRateSheetBinding((LinearLayout) rootView, buttonClose,
          linearlayoutHeaderContent, linearlayoutRate, linearlayoutRateHeader, ratingbarRate,
          textviewRate);
    }
    // Any break lands here with id naming the failed lookup, e.g. R.id.ratingbar_rate if the
    // rating bar is absent. getResourceName turns it into a package:id/ratingbar_rate style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
